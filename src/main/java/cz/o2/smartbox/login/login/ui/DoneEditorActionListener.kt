/*
 * Turns the soft keyboard's Done action into a plain callback.
 */
package cz.o2.smartbox.login.login.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

internal class DoneEditorActionListener(
    private val onDone: () -> Unit
) : OnEditorActionListener {
    /**
     * Returns true only for IME_ACTION_DONE, after onDone runs, which consumes the action; any
     * other action returns false so the view handles it as usual.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean = when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
            onDone()
            true
        }
        else -> false
    }
}
