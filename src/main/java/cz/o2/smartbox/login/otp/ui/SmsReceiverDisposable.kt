/*
 * Cleanup result for a DisposableEffect. When the effect leaves composition it unregisters the
 * broadcast receiver from the context only if isSms is true, and otherwise does nothing.
 */
package cz.o2.smartbox.login.otp.ui

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

internal class SmsReceiverDisposable(
    private val isSms: Boolean,
    private val context: Context,
    private val receiver: BroadcastReceiver
) : DisposableEffectResult {
    override fun dispose() {
        if (this@SmsReceiverDisposable.isSms) {
            this@SmsReceiverDisposable.context.unregisterReceiver(this@SmsReceiverDisposable.receiver)
        }
    }
}
