/*
 * Callback that ignores its session pair and adds one to the shared counter on each call.
 */
package anr.background

import java.io.File
import kotlin.jvm.internal.Ref

internal class CounterIncrement(private val counter: Ref.IntRef) : (Pair<File, Long?>) -> Unit {
    override fun invoke(sessionInfo: Pair<File, Long?>) {
        counter.element++
    }
}
