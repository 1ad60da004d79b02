/*
 * Keeps a line unless it is a whole DALVIK THREADS (count): header.
 */
package anr.background

object DalvikThreadsLineFilter : (String) -> Boolean {
    override fun invoke(line: String) = !"DALVIK THREADS \\(\\d*\\):".toRegex().matches(line)
}
