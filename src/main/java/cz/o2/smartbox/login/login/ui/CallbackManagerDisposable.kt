package cz.o2.smartbox.login.login.ui

import androidx.compose.runtime.DisposableEffectResult
import t6.d0_2
import u5.l_2

/**
 * Compose disposal hook bound to one callback manager.
 */
class CallbackManagerDisposable(
    private val callbackManager: l_2
) : DisposableEffectResult {
    override fun dispose() {
        // Calls d0_2.f.a() before d0_2.e(callbackManager), keeping that order on every disposal.
        d0_2.f.a()
        d0_2.e(callbackManager)
    }
}
