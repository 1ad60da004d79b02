/*
 * Predicate that ignores its session pair and stays true while the shared index is at most
 * maxIndex.
 */
package anr.background

import java.io.File
import kotlin.jvm.internal.Ref

internal class MaxIndexCheck(private val index: Ref.IntRef, private val maxIndex: Int) : (Pair<File, Long?>) -> Boolean {
    override fun invoke(sessionInfo: Pair<File, Long?>): Boolean {
        return index.element <= maxIndex
    }
}
