/*
 * Stores the pair's second value into the shared start time; a null value throws
 * IllegalArgumentException.
 */
package anr.background

import kotlin.jvm.internal.Ref

internal class StartTimeCapture(private val startTime: Ref.LongRef) : (Pair<Any?, Long?>) -> Unit {
    override fun invoke(sessionInfo: Pair<Any?, Long?>) {
        startTime.element = requireNotNull(sessionInfo.second)
    }
}
