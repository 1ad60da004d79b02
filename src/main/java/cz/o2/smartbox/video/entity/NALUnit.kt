package cz.o2.smartbox.video.entity

/**
 * NAL unit
 */
class NALUnit(
    val byteArray: ByteArray,
    val length: Int,
    val type: Int,
    val timestamp: Long,
    val receiveTime: Long
)
