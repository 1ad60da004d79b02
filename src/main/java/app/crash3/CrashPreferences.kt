/*
 * Persists the early crash capture toggle in a private preferences file, reusing one lazily
 * created editor and writing each change asynchronously with apply.
 */
package app.crash3

import android.content.Context
import android.content.SharedPreferences

class CrashPreferences(val context: Context) {
    val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("instabug-apm-crash", Context.MODE_PRIVATE)
    }

    val editor by lazy { sharedPreferences.edit() }

    fun setEarlyCrashCapture(checked: Boolean) {
        editor.putBoolean(
            "an_crash_early_capture",
            checked,
        )
            .apply()
    }
}
