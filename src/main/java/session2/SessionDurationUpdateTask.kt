/*
 * Stores how long the current session has lasted, in microseconds, in the ibg_session_duration
 * shared preferences under the session id. It does nothing when there is no current session. Any
 * exception is reported as a non-fatal and logged instead of being thrown.
 */
package session2

import android.content.Context
import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.instabug.library.d_2
import com.instabug.library.util.TimeUtils
import crashes.NonFatals
import rn.ConfigHolder

class SessionDurationUpdateTask : Runnable {
    override fun run() {

        SessionExperimentsHolder.runCatching {
            SessionExperimentsHolder.currentSession?.let { v2Session ->

                val startTime = v2Session.startTime

                // A foreground start of -1 means none was recorded, so the background start is
                // used instead.
                val startMicro = if (startTime.foregroundMicroStartTime != -1L) {
                    startTime.foregroundMicroStartTime
                } else {
                    startTime.backgroundMicroStartTime
                }

                val durationMicro = TimeUtils.currentTimeStampMicroSeconds() - startMicro
                // Negative durations are skipped, so only non-negative values are stored.
                if (durationMicro >= 0) {
                    val configLazy = ConfigHolder.configLazy
                    val preferences = d_2.b()?.getSharedPreferences("ibg_session_duration", Context.MODE_PRIVATE)

                    preferences?.edit()?.putLong(v2Session.id, durationMicro)?.apply()
                }
            }
        }.onFailure {
            NonFatals.report(0, "Something went wrong while updating session duration${it.message ?: ""}", it)
            ej_2.h("IBG-Core", "Something went wrong while updating session duration${it.message ?: ""}", it)
        }.getOrNull()
    }
}
