/*
 * Accepts only directories named bg_anr; a plain file with that name is rejected.
 */
package anr.background

import java.io.File
import java.io.FileFilter

internal class BgAnrDirectoryFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        return pathname.isDirectory && pathname.name == "bg_anr"
    }
}
