/*
 * Returns true for session pairs without a start time, for use with filterNot.
 */
package anr.background

import java.io.File

object NoStartTimeFilter : (Pair<File, Long?>) -> Boolean {
    override fun invoke(it: Pair<File, Long?>): Boolean = it.second == null
}
