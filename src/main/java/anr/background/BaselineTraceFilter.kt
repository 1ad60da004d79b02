/*
 * Accepts only entries named exactly trace-bl.txt, compared case-sensitively.
 */
package anr.background

import java.io.File
import java.io.FileFilter

internal class BaselineTraceFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        return pathname.name == "trace-bl.txt"
    }
}
