/*
 * Wraps an SdkContext so its appCtx can be read later through get().
 */
package app.terminations

import core.SdkContext

internal class AppContextProperty(private val receiver: SdkContext) {
    fun get(): Any? {
        return receiver.appCtx
    }

}
