package cz.o2.smartbox.login.login.ui

import androidx.compose.runtime.DisposableEffectResult
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

/**
 * Compose disposal hook bound to one callback manager.
 */
class CallbackManagerDisposable(
    private val callbackManager: CallbackManager
) : DisposableEffectResult {
    override fun dispose() {
        // Fetches the LoginManager instance, then unregisters this callback manager from it.
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }
}
