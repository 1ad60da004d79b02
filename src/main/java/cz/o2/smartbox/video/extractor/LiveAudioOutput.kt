package cz.o2.smartbox.video.extractor

import com.google.android.exoplayer2.util.ParsableByteArray

/**
 * Receives the access units of an AAC stream. [data] is positioned at the unit; the receiver
 * consumes [sampleSize] bytes of it.
 */
interface LiveAudioOutput {
    /**
     * Consuming more or fewer than sampleSize bytes shifts every later unit of the same packet.
     */
    fun onAudioDataReceived(data: ParsableByteArray, sampleSize: Int, sampleTimeUs: Long)
}
