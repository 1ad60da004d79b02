/*
 * Lets callers commit or cancel the current autofill session without checking the API level;
 * before Android O both calls do nothing.
 */
package cz.o2.smartbox.login.util

import android.content.Context
import android.os.Build
import android.view.autofill.AutofillManager

class AutoFillWrapper(context: Context) {

    private val autofillManager: AutofillManager? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // May be null if the service is unavailable; the safe calls below then do nothing.
            context.getSystemService(AutofillManager::class.java)
        } else null

    fun commit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            autofillManager?.commit()
        }
    }

    fun cancel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            autofillManager?.cancel()
        }
    }
}
