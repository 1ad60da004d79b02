package cz.o2.smartbox.api.response.gw.device

import com.squareup.moshi.Json

/**
 * Stream status.
 *
 * @property [id] ID of the entity.
 * @property [sessionId] Session ID.
 * @property [blockCounter] Block counter.
 */
class StreamEntity(
    @Json(name = "Id") val id: String,
    @Json(name = "Status") val status: String? = null,
    @Json(name = "SynchronizationSource") val synchronizationSource: Long = 0,
    @Json(name = "SessionDescription") val sessionDescription: String? = null,
    @Json(name = "BlockCounter") val blockCounter: Long = 0,
    @Json(name = "URI") val uri: String? = null,
    @Json(name = "SessionId") val sessionId: Long = 0,
)
