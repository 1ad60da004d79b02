/*
 * Remembers objects reported as failing and, when the feature flag is on, logs the throwable and
 * sends it as CrashShield instrument data. While enabled is false, reports are ignored entirely.
 */
package belvera

import com.facebook.internal.instrument.InstrumentData
import crashlog.CrashLogger
import java.util.Collections
import java.util.WeakHashMap
import sdk.FeatureFlags

object CrashShield {
    // objects that failed once; weakly held so they can still be collected
    @JvmField val weakSet: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    @JvmField var enabled = false

    @JvmStatic
    fun report(any: Any, throwable: Throwable?) {
        if (!enabled) return
        weakSet.add(any)
        if (FeatureFlags.isEnabled()) {
                CrashLogger.log(throwable)
                InstrumentData(
                    throwable,
                    InstrumentData.Type.CrashShield
                ).c()
            }
    }

    @JvmStatic
    fun isTracked(any: Any) = weakSet.contains(any)
}
