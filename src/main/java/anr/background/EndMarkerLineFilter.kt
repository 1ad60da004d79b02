/*
 * Keeps a line unless it is exactly a ----- end N ----- marker.
 */
package anr.background

object EndMarkerLineFilter : (String) -> Boolean {
    override fun invoke(line: String) =
        !"----- end \\d* -----".toRegex().matches(line)
}
