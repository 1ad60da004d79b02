/*
 * Hands back a newly built NetworkManager, typed as Any, each time the object is invoked.
 */
package app.instabug.crash

import com.instabug.library.networkv2.NetworkManager
import crashcore.CrashCoreHolder

internal object NetworkManagerFactory : () -> Any {
    override fun invoke(): Any {
        val holder = CrashCoreHolder
        return NetworkManager()
    }
}
