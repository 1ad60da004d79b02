package cz.o2.smartbox.video.extractor

import cz.o2.smartbox.video.entity.NALUnit

/**
 * Depacketizes decrypted RTP video payloads into whole NAL units (without start codes) for the
 * MediaCodec player and the muxer.
 */
interface LivePayloadReader {

    /**
     * Returns the NAL unit completed by this payload, or null while a fragmented unit is still
     * being collected (or the payload is of a type that is not handled).
     */
    fun consume(data: ByteArray, sequenceNumber: Int, timestamp: Long, receiveTime: Long): NALUnit?

    fun resetTimestamp()

    /** True for parameter-set units, which the muxer marks as codec config. */
    fun isConfig(nalUnit: ByteArray): Boolean

    fun isKeyFrame(nalUnit: ByteArray): Boolean
}
