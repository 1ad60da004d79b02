/*
 * Logs the name of each session directory it receives; the second value is ignored.
 */
package anr.background

import crashes.info
import java.io.File

internal val SessionProcessingLogger = { (sessionDir, _): Pair<File, Long?> ->
    info("BG ANRs-> Processing session ${sessionDir.name}")
}
