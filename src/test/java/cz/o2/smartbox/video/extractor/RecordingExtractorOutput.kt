/*
 * Test helpers for the H.264 extractor tests. RecordingExtractorOutput hands each payload reader
 * one Track per id, and each Track keeps the last format, all sample bytes in arrival order and
 * one Sample per sampleMetadata call. NalBits builds NAL unit payloads bit by bit, with a
 * caller-given header and optional filler.
 */
package cz.o2.smartbox.video.extractor

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.upstream.DataReader
import com.google.android.exoplayer2.util.ParsableByteArray
import java.io.ByteArrayOutputStream

/** Keeps what the payload readers write to their ExoPlayer tracks. */
class RecordingExtractorOutput : ExtractorOutput {
    /**
     * Keeps only time, flags and size; the offset and crypto data are dropped.
     */
    class Sample(val timeUs: Long, val flags: Int, val size: Int)

    class Track : TrackOutput {
        var format: Format? = null
        val data = ByteArrayOutputStream()
        val samples = mutableListOf<Sample>()

        override fun format(format: Format) {
            this.format = format
        }

        /**
         * A reader that writes through a DataReader fails the test with this exception; only the
         * ParsableByteArray overload is supported.
         */
        override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int): Int =
            throw UnsupportedOperationException()

        /**
         * Bytes from all samples are concatenated into one stream, so sample boundaries can only
         * be recovered from the sizes in samples.
         */
        override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) {
            val bytes = ByteArray(length)
            data.readBytes(bytes, 0, length)
            this.data.write(bytes)
        }

        override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
            samples += Sample(timeUs, flags, size)
        }
    }

    val tracks = mutableMapOf<Int, Track>()

    /**
     * getOrPut returns the same Track for a repeated id.
     */
    override fun track(id: Int, type: Int): TrackOutput = tracks.getOrPut(id) { Track() }

    override fun endTracks() = Unit

    override fun seekMap(seekMap: SeekMap) = Unit
}

/** Writes bit fields and Exp-Golomb codes of a NAL unit payload, ending with the RBSP stop bit. */
class NalBits {
    private val bits = mutableListOf<Int>()

    /**
     * Writes the low count bits of value, most significant first: u(4, 5) appends 0, 1, 0, 1.
     */
    fun u(count: Int, value: Int) = apply { for (i in count - 1 downTo 0) bits += (value shr i) and 1 }

    fun ue(value: Int) = apply {
        // Unsigned Exp-Golomb: value + 1 has length bits, written after length - 1 zeros; ue(2)
        // gives 3 = "11" after one zero, so "011", and ue(0) gives "1".
        val length = 32 - Integer.numberOfLeadingZeros(value + 1)
        u(length - 1, 0)
        u(length, value + 1)
    }

    /**
     * Signed mapping before ue: 0 → 0, 1 → 1, -1 → 2, 2 → 3.
     */
    fun se(value: Int) = ue(if (value <= 0) -2 * value else 2 * value - 1)

    fun bytes(header: ByteArray, filler: Int = 0): ByteArray {
        u(1, 1)
        // After the stop bit, zeros pad the payload to a whole byte.
        while (bits.size % 8 != 0) bits += 0
        val payload = ByteArray(bits.size / 8) { i -> (0 until 8).fold(0) { acc, b -> (acc shl 1) or bits[i * 8 + b] }.toByte() }
        // Filler bytes run from 0x11 to 0x70, so no filler byte is zero.
        return header + payload + ByteArray(filler) { (0x11 + it % 0x60).toByte() }
    }
}
