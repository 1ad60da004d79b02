/*
 * Reads the first 4 bytes big-endian as an unsigned 32-bit Long, so 00 00 01 02 gives 258.
 */
@file:JvmName("RtpPacketKt")

package cz.o2.smartbox.video.rtp

fun ByteArray.toLong(): Long {
    val value: Long = (this[0].toLong() and 0xFF shl 24) or
            (this[1].toLong() and 0xFF shl 16) or
            (this[2].toLong() and 0xFF shl 8) or
            (this[3].toLong() and 0xFF)
    return value
}
