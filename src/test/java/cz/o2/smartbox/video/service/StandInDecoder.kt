// Stands in for the phone's H.264 decoder, which Robolectric lacks: its MediaCodec passes input
// bytes through a CodecConfig and leaves the native getImage (behind getOutputImage) unshadowed,
// so it gives null. This decoder keeps each access unit it is fed and puts out one YUV 4:2:0
// frame of the configured size for it (mid-grey: the units are not decoded); getImage hands that
// frame back as an Image over the output buffer.
package cz.o2.smartbox.video.service

import android.graphics.ImageFormat
import android.media.Image
import android.media.MediaCodec
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

@Implements(MediaCodec::class)
class StandInDecoder : ShadowMediaCodec() {

    companion object {
        private const val NAME = "stand-in.avc.decoder"

        /** The access units fed to the decoder, as queued (start codes included). */
        val accessUnits = CopyOnWriteArrayList<ByteArray>()

        /** Lists the decoder for H.264 up to 1920x1080. */
        fun install() {
            // Listed so that a MediaCodecList lookup of an AVC decoder finds this name. Sizes up
            // to 1920x1080 are accepted.
            val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileBaseline; level = CodecProfileLevel.AVCLevel4 }))
                .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible))
                .build()
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(NAME).setCapabilities(caps).build())
            // Input buffers are 16 384 bytes. Output buffers hold one 4:2:0 frame at the largest
            // size: 1920 × 1080 × 3 / 2 = 3 110 400 bytes.
            ShadowMediaCodec.addDecoder(NAME, CodecConfig(16_384, 1920 * 1080 * 3 / 2, Decoder()))
        }
    }

    private class Decoder : CodecConfig.Codec {
        private var size = 0

        override fun onConfigured(format: MediaFormat, surface: android.view.Surface?, crypto: android.media.MediaCrypto?, flags: Int) {
            // For 320x240 this is 76 800 luma bytes plus 2 × 19 200 chroma bytes, 115 200 in all.
            size = format.getInteger(MediaFormat.KEY_WIDTH) * format.getInteger(MediaFormat.KEY_HEIGHT) * 3 / 2
        }

        override fun process(input: ByteBuffer, output: ByteBuffer) {
            // All remaining input becomes one entry, so one queued buffer is one access unit.
            accessUnits += ByteArray(input.remaining()).also { input.get(it) }
            // A size larger than the output buffer, i.e. over 1920x1080, overflows here.
            repeat(size) { output.put(0x80.toByte()) }
        }
    }

    @Implementation
    protected fun getImage(input: Boolean, index: Int): Image? {
        // Input buffers are never offered as images.
        if (input) return null
        val format = outputFormat
        // Wraps the output buffer of this index with the size from the output format.
        return Frame(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT), getBuffer(false, index))
    }

    /** A planar YUV 4:2:0 frame: Y, then U and V at half width and height. */
    private class Frame(private val w: Int, private val h: Int, data: ByteBuffer) : Image() {
        /**
         * Offsets and strides per plane: for 320x240, Y at 0 with stride 320, U at 76 800 and V at
         * 96 000, both with stride 160.
         */
        private val planes = listOf(0 to w, w * h to w / 2, w * h * 5 / 4 to w / 2).map { (offset, stride) ->
            val bytes = (data.duplicate().position(offset) as ByteBuffer).slice().limit(stride * if (offset == 0) h else h / 2) as ByteBuffer
            object : Plane() {
                override fun getRowStride() = stride
                /**
                 * Pixel stride 1: the chroma planes are separate, not interleaved.
                 */
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = bytes
            }
        }.toTypedArray<Plane>()

        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes
        /**
         * Nothing to release; the buffer belongs to the codec.
         */
        override fun close() {}
    }
}
