/*
 * Checks one session's baseline trace against the process exit records and renames the trace to
 * mark the outcome. It becomes trace-vld.txt, the name ValidatedTraceFilter matches, only when the
 * last exit before the capture time passes the reason and status checks and copyFromStream returns
 * true. Every other outcome, errors included, renames it to trace-mig.txt.
 */
package anr.background

import android.content.Context
import com.google.android.gms.internal.firebase_auth_api.mi_2
import crashes.info
import crashes.logErrorIfFailed
import crashes.valueOrLog
import files.renameFile
import java.io.File
import kotlin.jvm.internal.Ref

internal class SessionValidator(
    private val repository: CrashStateLoader,
    private val sdkContext: Context,
    private val startTime: Ref.LongRef
) : (Pair<File, Long?>) -> Unit {
    override fun invoke(sessionInfo: Pair<File, Long?>) {
        val captureTime = startTime.element
        val (sessionDir, sessionId) = sessionInfo

        // A lookup error is logged without reporting and, like a null result, ends the call with
        // nothing renamed.
        val baselineTraceFile = runCatching {
            mi_2.d(sessionDir)
        }.valueOrLog(
            message = "BG ANRs-> Error while searching for baseline file",
            shouldReport = false
        ) ?: return

        runCatching {
            // A null session id throws here and takes the failure path below.
            val appInfo = requireNotNull(sessionId).let {
                repository.exitInfoExtractor.extract(sdkContext, it, System.currentTimeMillis())
            }.streams

            info("BG ANRs-> Reasonable Info for session ${sessionDir.name} $appInfo")

            // Takes the last match in list order: timestamps 100, 200 and 300 with a capture time
            // of 250 select 200.
            val mResult = appInfo.lastOrNull {
                it.timestamp < captureTime
            }
            info("BG ANRs-> Prominent info for session ${sessionDir.name} $mResult")
            // Only ANR exits (reason 6) outside the foreground (importance 100) count as incidents
            mResult?.takeIf {
                it.reason == 6 && it.status != 100
            }?.takeIf {
                repository.copyFromStream(
                    baseline = baselineTraceFile,
                    exitInfo = it
                )
            }?.apply {
                info("BG ANRs-> An incident detected for session ${sessionDir.name}")
                renameFile(baselineTraceFile, "trace-vld.txt")
            } ?: run {
                info("BG ANRs-> No incidents detected for session ${sessionDir.name}")
                renameFile(baselineTraceFile, "trace-mig.txt")
            }

        }.logErrorIfFailed("BG ANRs-> Couldn't validate session")
            .onFailure {
                renameFile(baselineTraceFile, "trace-mig.txt")
            }

    }
}
