/*
 * Supplies a new CrashStateStore on every invoke, through a shared INSTANCE usable as a
 * zero-argument Kotlin function.
 */
package app.crash

import crashstate.CrashStateStore
import kotlin.jvm.internal.Lambda

class ProviderOfCrashStateStore : Lambda<CrashStateStore>(0), Function0<CrashStateStore> {
    override fun invoke(): CrashStateStore {
        return CrashStateStore()
    }

    companion object {
        @JvmField
        val INSTANCE = ProviderOfCrashStateStore()
    }
}
