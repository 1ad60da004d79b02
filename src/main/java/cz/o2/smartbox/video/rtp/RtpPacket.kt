/*
 * Parses one RTP datagram: parse checks the fixed header, sizes the header from the CSRC count,
 * payload type and extension, then slices out the payload and a trailing 4-byte sid. The IV comes
 * from packet bytes 20–31, and the 16-bit sequence helpers are used by RtpSamplesQueue.
 */
package cz.o2.smartbox.video.rtp

class RtpPacket(
    val marker: Boolean,
    val payloadType: Int,
    val sequenceNumber: Int,
    val timestamp: Long,
    val sid: Long,
    val iv: ByteArray,
    val header: ByteArray,
    val payload: ByteArray
) {

    companion object {

        const val MAX_PACKET_SIZE = 1024 * 16

        const val PACKET_TYPE_VIDEO_AVC = 96
        const val PACKET_TYPE_VIDEO_AAC = 97
        const val PACKET_TYPE_VIDEO_HEVC = 98

        private const val RTP_HDR_SIZE = 12

        private const val RTP_XTHDR_SIZE = 4

        /**
         * Also the size of the trailer that parse reads as sid and keeps out of the payload.
         */
        private const val RTP_MIN_SIZE = 4

        private const val RTP_MAX_HDR_SIZE = 76

        private const val RTP_VERSION = 2

        private const val RTP_MPA_TYPE = 14

        private const val RTP_MPV_TYPE = 32

        private const val CSRC_SIZE = 4

        private const val RTP_PAYLOAD_MAX = 127

        const val MAX_SEQUENCE_NUMBER = 0xFFFF

        const val SEQUENCE_NUMBER_MOD = MAX_SEQUENCE_NUMBER + 1

        /**
         * Whether [sequenceNumber] comes after [last], the 16-bit numbers wrapping: a number up to
         * half the range ahead is newer, a repeated or older one is not.
         */
        fun isNewer(sequenceNumber: Int, last: Int): Boolean =
            ((sequenceNumber - last) and MAX_SEQUENCE_NUMBER) in 1 until SEQUENCE_NUMBER_MOD / 2

        /**
         * Returns null for any rejected datagram. Example: 100 bytes with no CSRC, no extension
         * and type 96 give hdrsize 12, payload from bytes 12..95 and sid from bytes 96..99.
         */
        fun parse(packet: ByteArray, offset: Int, len: Int): RtpPacket? {

            if (len < RTP_MIN_SIZE) return null

            if (len < RTP_HDR_SIZE) return null

            if (offset < 0 || len > packet.size - offset) return null

            // the header copy and the IV taken from it span the first 32 bytes
            if (len < 32) return null

            var hdrsize = RTP_HDR_SIZE

            val b1 = packet[offset].toInt()

            if (RTP_VERSION != b1 shr 6 and 0x03) return null

            val padding = if (b1 shr 5 and 0x01 == 1) 1 else 0

            val extension = if (b1 shr 4 and 0x01 == 1) 1 else 0

            // Each CSRC entry adds 4 bytes, so a count of 3 grows hdrsize from 12 to 24.
            val cc = (b1 and 0x0f) * CSRC_SIZE

            hdrsize += cc

            val b2 = packet[offset + 1].toInt()

            val marker = b2 shr 7 and 0x01 == 1

            val payloadType = b2 and 0x7f

            // For these two payload types, 4 more bytes count as header.
            if (RTP_MPA_TYPE == payloadType || RTP_MPV_TYPE == payloadType) {

                hdrsize += RTP_XTHDR_SIZE
            }

            // With padding set, the last byte gives the padding count. plen only serves the
            // negative check below.
            val plen =
                len - hdrsize - (if (padding == 1) packet[(offset + len - 1)] + 0x00 else 0x00)

            if (plen < 0) return null

            if (extension == 1) {

                // the extension header is read right after the fixed header and CSRC list
                if (len < RTP_HDR_SIZE + cc + RTP_MIN_SIZE) return null

                val xhsize = (packet[offset + RTP_HDR_SIZE + cc + 2].toInt() and 0xff shl 8
                        ) or (packet[offset + RTP_HDR_SIZE + cc + 3].toInt() and 0xff)

                // The length counts 32-bit words after the 4-byte extension header, so a length of
                // 2 adds (2+1)*4 = 12 bytes.
                hdrsize += (xhsize + 1) * 4
            }

            // Leaves room for the sid trailer so the payload range below cannot run backwards.
            if (hdrsize > len - RTP_MIN_SIZE) return null

            val sequenceNumber = (packet[offset + 2].toInt() and 0xff shl 8
                    ) or (packet[offset + 3].toInt() and 0xff)

            val timestamp = ((packet[offset + 4].toInt() and 0xff shl 24
                    ) or (packet[offset + 5].toInt() and 0xff shl 16
                    ) or (packet[offset + 6].toInt() and 0xff shl 8
                    ) or (packet[offset + 7].toInt() and 0xff)).toLong()

            val header = packet.copyOfRange(offset, offset + 32)

            val payload = packet.copyOfRange(offset + hdrsize, offset + len - RTP_MIN_SIZE)

            val sid = packet.copyOfRange(offset + len - RTP_MIN_SIZE, offset + len).toLong()

            // IV is the last 12 bytes of the header with its first 4 bytes zeroed
            val sampleId =
                header.copyOfRange(20, 32)

            // The 12-byte IV keeps packet bytes 24..31 behind four zero bytes.
            sampleId.fill(0x00, 0, RTP_MIN_SIZE)

            return RtpPacket(marker, payloadType, sequenceNumber, timestamp, sid, sampleId, header, payload)
        }

    }

}
