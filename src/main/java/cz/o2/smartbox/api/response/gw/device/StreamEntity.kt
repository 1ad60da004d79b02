package cz.o2.smartbox.api.response.gw.device

import eq.f_2

/**
 * Stream status.
 *
 * @property [id] ID of the entity.
 * @property [sessionId] Session ID.
 * @property [blockCounter] Block counter.
 */
class StreamEntity(
    @f_2(name = "Id") val id: String,
    @f_2(name = "Status") val status: String? = null,
    @f_2(name = "SynchronizationSource") val synchronizationSource: Long = 0,
    @f_2(name = "SessionDescription") val sessionDescription: String? = null,
    @f_2(name = "BlockCounter") val blockCounter: Long = 0,
    @f_2(name = "URI") val uri: String? = null,
    @f_2(name = "SessionId") val sessionId: Long = 0,
)
