/*
 * Accepts only entries named exactly trace-vld.txt, the name SessionValidator gives confirmed
 * traces.
 */
package anr.background

import java.io.File
import java.io.FileFilter

internal class ValidatedTraceFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        return pathname.name == "trace-vld.txt"
    }
}
