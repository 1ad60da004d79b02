package cz.o2.smartbox.video.ndk

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack

/**
 * Plays the decoded camera audio (16 kHz mono, 16-bit PCM) through a streaming [AudioTrack]:
 * [createEngine] builds the track, [createBufferQueueAudioPlayer] starts it, [playBuffer] queues
 * samples and [shutdown] releases it.
 */
object NativeAudio {

    private const val SAMPLE_RATE = 16_000

    private var audioTrack: AudioTrack? = null

    @Synchronized
    fun createEngine() {
        shutdown()
        val bufferSize = AudioTrack.getMinBufferSize(
            SAMPLE_RATE,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT
        ).coerceAtLeast(SAMPLE_RATE / 5)
        @Suppress("DEPRECATION")
        audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize,
            AudioTrack.MODE_STREAM
        )
    }

    @Synchronized
    fun createBufferQueueAudioPlayer() {
        audioTrack?.play()
    }

    fun playBuffer(samples: ShortArray) {
        audioTrack?.write(samples, 0, samples.size)
    }

    @Synchronized
    fun shutdown() {
        audioTrack?.let {
            // stop() throws on a track that never started; it is released either way.
            runCatching { it.stop() }
            it.release()
        }
        audioTrack = null
    }
}
