/*
 * Holds one stored session's serial, id, user and app data, start times, duration and production
 * usage; SessionMapper saves and reloads it column by column.
 */
package app.timing

import com.instabug.library.model.v3Session.b0_2
import com.instabug.library.model.v3Session.c0_2

data class IBGSession(
    val serial: Long,
    val id: String,
    val userData: SessionUserData,
    val appData: SessionAppData,
    val stitchingState: b0_2,
    val isV2SessionSent: Boolean,
    val startTime: StartTime,
    val productionUsage: SessionProductionUsage?,
    val durationInMicro: Long,
    val syncStatus: c0_2,
)
