/*
 * Turns a session's validated trace into a saved IncidentReport. It takes the first trace-vld.txt
 * in the first bg_anr subdirectory and builds the report with t7_2.c from the trace, the session's
 * crash state, a new session id and the directory name. It then sets priority 1, renames the trace
 * to trace-mig.txt and saves the report. A missing piece or a lookup error returns null, and a
 * build or save error also renames the trace before returning null.
 */
package anr.background

import android.content.Context
import app.incident.IncidentReport
import com.google.android.gms.internal.firebase_auth_api.t7_2
import crashes.info
import crashes.valueOrLog
import files.renameFile
import identity.SessionId
import incidents.IncidentStore
import java.io.File
import java.io.FileInputStream

internal class ValidatedTraceMigrator(private val repository: CrashStateLoader, private val sdkContext: Context) :
    (Pair<File, Long?>) -> IncidentReport? {
    override fun invoke(sessionInfo: Pair<File, Long?>): IncidentReport? {
        val (sessionDir, _) = sessionInfo

        val validatedTrace = runCatching {
            sessionDir.listFiles(BgAnrDirectoryFilter())
                ?.firstOrNull()
                ?.listFiles(ValidatedTraceFilter())
                ?.firstOrNull()
        }.valueOrLog(
            message = "BG ANRs-> Error while searching for validated trace file",
            shouldReport = false
        ) ?: return null

        return runCatching {
            t7_2.c(
                sdkContext,
                FileInputStream(validatedTrace),
                repository.readCrashState(sessionDir),
                SessionId.Factory.create(),
                sessionDir.name
            ).apply {
                priority = 1
                // The rename comes before saving, so after a failed save ValidatedTraceFilter no
                // longer matches the trace.
                renameFile(validatedTrace, "trace-mig.txt")
                IncidentStore.save(incident = this)
                info("BG ANRs-> Session ${sessionDir.name} migrated")
            }
        }.onFailure {
            renameFile(validatedTrace, "trace-mig.txt")
        }.valueOrLog(
            message = "BG ANRs-> Error while creating Anr incident.",
            shouldReport = false
        )
    }
}
