/*
 * Tracks the app token, OS version and SDK version across launches and posts an event when one
 * differs from the stored value. Three lazy holders, each built around the shared ContextProvider
 * on the first syncVersions call, gate the steps. The steps run in order: token, OS, SDK.
 */
package session.holders

import analytics.CoreEvent.AppTokenEvent
import analytics.CoreEvent.OsVersionEvent
import analytics.CoreEvent.SdkVersionEvent
import analytics.post
import core.ContextProvider
import core.PreferenceStore

class VersionManager {
    private val core: ContextProvider? = ContextProvider.getInstance()

    private val tokenHolder = lazy {
        SessionStore(core)
    }
    private val osVersionHolder = lazy {
        SessionCache(core)
    }
    private val sdkVersionHolder = lazy {
        SessionRepository(core)
    }

    // Stores each value on first run; on a later change it is replaced and a change event is posted.
    fun syncVersions(osVersion:Int){
        // Each block runs only when its holder has a non-null delegate, so a missing ContextProvider
        // skips that step.
        tokenHolder.value.takeIf { it.delegate != null }?.let{
            // This is a plain let, not ?.let. With no PreferenceStore the read is null, so the
            // first-run branch is taken.
            PreferenceStore.getInstance()?.reader?.getString("ib_app_token", null).let {
                if(it.isNullOrBlank()){
                    val token = ContextProvider.generateToken()
                    PreferenceStore.getInstance()?.editor?.putString("ib_app_token", token)?.apply()
                }else{
                    // The stored token is compared with a freshly generated one. A mismatch stores
                    // a new token and posts AppTokenEvent.
                    if(PreferenceStore.getInstance()?.reader?.getString("ib_app_token", null) != ContextProvider.generateToken()){
                        val token = ContextProvider.generateToken()
                        PreferenceStore.getInstance()?.editor?.putString("ib_app_token", token)?.apply()
                        post(AppTokenEvent)
                    }
                }
            }
        }
        osVersionHolder.value.takeIf { it.delegate != null }?.let {
            // -1 marks an unset value, and a missing PreferenceStore also reads as -1.
            if((PreferenceStore.getInstance()?.reader?.getInt("os_version", -1) ?: -1) == -1){
                PreferenceStore.getInstance()?.editor?.putInt("os_version", osVersion)?.apply()
            } else {
                // Example: a stored 30 with osVersion 33 writes 33 and posts OsVersionEvent, while
                // equal values change nothing.
                if ((PreferenceStore.getInstance()?.reader?.getInt("os_version", -1) ?: -1) != osVersion) {
                    PreferenceStore.getInstance()?.editor?.putInt("os_version", osVersion)?.apply()
                    post(OsVersionEvent)
                }
            }
        }
        sdkVersionHolder.value.takeIf { it.delegate != null }?.let {
            // Posts only for a non-null SDK version that differs from the fixed string.
            // updateSdkVersion runs either way.
            if (ContextProvider.getSdkVersion() != null && ContextProvider.getSdkVersion() != "11.11.0") {
                post(SdkVersionEvent)
            }
            ContextProvider.updateSdkVersion()
        }
    }
}
