/*
 * Immutable data record describing one stream's device, address, state, session numbers and audio
 * and video settings.
 */
package cz.o2.smartbox.core.db.model

/**
 * Only the URI and the three video parameter strings may be null; every other field must be set.
 */
data class StreamModel(
        val id: String,
        val deviceKey: String,
        val uRI: String?,
        val status: StreamState,
        val synchronizationSource: Long,
        val sessionId: Long,
        val videoType: Int,
        val videoRate: Int,
        val audioRate: Int,
        val audioType: Int,
        val videoSPS: String?,
        val videoVPS: String?,
        val videoPPS: String?,
        val videoCompression: String
)
