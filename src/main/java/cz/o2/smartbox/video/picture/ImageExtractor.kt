/*
 * Decodes video through its VideoPlayer base and turns a decoded frame into a YuvImage for the
 * ImageExtractorInterface. Each output buffer goes through processOutputBuffer, which counts
 * frames and skips the first 30. From then on a frame is converted to NV21 and handed to
 * onImageCreated.
 */
package cz.o2.smartbox.video.picture

import android.graphics.ImageFormat
import android.graphics.YuvImage
import android.media.Image

import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.video.VideoUtil
import cz.o2.smartbox.video.raw.VideoPlayer

class ImageExtractor(
    private val extractorInterface: ImageExtractorInterface,
    crashLogger: CrashLogger,
) : VideoPlayer(extractorInterface, crashLogger) {

    var imageCount = 0

    override fun processOutputBuffer(bufferIndex: Int) {
        if (imageCount >= 30) { // the first 30 output frames are skipped
            videoDecoder.getOutputImage(bufferIndex)?.also { image ->
                useImage(image)
            }
        }

        imageCount += 1
    }

    private fun useImage(image: Image) {
        try {
            val yuvImage = YuvImage(
                VideoUtil.yuv420toNV21(image),
                ImageFormat.NV21,
                image.width,
                image.height,
                null,
            )

            extractorInterface.onImageCreated(yuvImage)
        } catch (ex: Exception) {
            extractorInterface.onError(ex)
        }

        // Runs after success and after failure alike, so the interface is closed after the first
        // frame handled.
        extractorInterface.close()
    }
}
