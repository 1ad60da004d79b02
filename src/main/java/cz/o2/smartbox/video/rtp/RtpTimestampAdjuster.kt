/*
 * Converts RTP timestamps into microseconds from the first sample and stores the result in
 * sampleTimeUs. Until hasOutputFormat is true, every call makes its time the new origin and yields
 * 0. resetTimestamp forces the next call to do the same.
 */
package cz.o2.smartbox.video.rtp

import com.google.android.exoplayer2.C

class RtpTimestampAdjuster(private val clockrate: Int) {

    var hasOutputFormat = false

    /**
     * C.TIME_UNSET marks that no first sample has been recorded.
     */
    private var firstSampleTimestamp: Long = C.TIME_UNSET

    var sampleTimeUs: Long = 0L

        private set

    fun adjustSampleTimestamp(time: Long) {

        val localFirstSampleTimestamp = this.firstSampleTimestamp

        val timeUs = when {

            hasOutputFormat && localFirstSampleTimestamp != C.TIME_UNSET -> {

                time - localFirstSampleTimestamp
            }

            else -> {

                this.firstSampleTimestamp = time

                0L
            }

        }

        // Example: clockrate 90000, origin 1000 and time 91000 give 1,000,000 µs. A clockrate of 0
        // throws ArithmeticException.
        this.sampleTimeUs = timeUs * 1000000L / clockrate.toLong()
    }

    fun resetTimestamp() {

        this.firstSampleTimestamp = C.TIME_UNSET
    }

}
