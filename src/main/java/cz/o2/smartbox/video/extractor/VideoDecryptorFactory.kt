/*
 * Builds VideoDecryptor instances that all share the repository given here, so each call passes
 * only the stream-specific values. restartOnKeyReceive defaults to true.
 */
package cz.o2.smartbox.video.extractor

import cz.o2.smartbox.video.domain.VideoRepository

class VideoDecryptorFactory(
    private val videoRepository: VideoRepository
) {
    fun createInstance(
        gatewayId: String,
        ssrc: Long,
        deviceId: String,
        streamModelId: String,
        isLive: Boolean,
        restartOnKeyReceive: Boolean = true
    ): VideoDecryptor{
        return VideoDecryptor(
            videoRepository,
            gatewayId,
            ssrc,
            deviceId,
            streamModelId,
            isLive,
            restartOnKeyReceive
        )
    }
}
