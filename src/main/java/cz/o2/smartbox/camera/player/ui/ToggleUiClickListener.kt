/*
 * Forwards every click to toggleUi, ignoring which View was clicked.
 */
package cz.o2.smartbox.camera.player.ui

import android.view.View

internal class ToggleUiClickListener(private val toggleUi: () -> Unit) : View.OnClickListener {
    override fun onClick(p0: View?): Unit = toggleUi()
}
