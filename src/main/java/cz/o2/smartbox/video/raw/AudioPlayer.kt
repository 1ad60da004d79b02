/*
 * Decodes a live AAC audio stream that arrives as RTP packets and plays it as PCM through a native
 * audio player. Each packet is decrypted into a shared buffer and parsed by an AAC payload reader,
 * which hands access units back through onAudioDataReceived. Once queuing is enabled, those units
 * are copied into a concurrent deque. start() configures a MediaCodec and the native engine, then
 * launches two single-thread coroutines: one feeds queued units into codec input buffers, the
 * other drains output buffers into 16-bit samples for NativeAudio. Both loops run while receive is
 * true, and each calls closeInternal when it exits.
 */
package cz.o2.smartbox.video.raw

import android.media.AudioFormat
import android.media.AudioManager
import android.media.MediaCodec
import android.media.MediaFormat

import com.google.android.exoplayer2.audio.AacUtil
import com.google.android.exoplayer2.util.ParsableByteArray

import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.video.entity.AudioUnit
import cz.o2.smartbox.video.extractor.LiveAacPayloadReader
import cz.o2.smartbox.video.extractor.LiveAudioOutput
import cz.o2.smartbox.video.ndk.NativeAudio
import cz.o2.smartbox.video.rtp.RtpPacket

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedDeque

import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

class AudioPlayer(
    private val playerInterface: VideoPlayerInterface,
    private val crashLogger: CrashLogger,
    private val audioManager: AudioManager
) : LiveAudioOutput, AudioManager.OnAudioFocusChangeListener {

    // for media codec
    private lateinit var audioDecoder: MediaCodec

    // multiplexed packet data
    private val packetData = ParsableByteArray(1024 * 16)
    /**
     * Shared stop flag for both worker loops; start() sets it and close() clears it.
     */
    private var receive = true

    /**
     * Carries copied units from the reader callback to the decoder loop, which runs on its own
     * thread.
     */
    private val audioDeque: ConcurrentLinkedDeque<AudioUnit> = ConcurrentLinkedDeque()

    // packet reader
    private val audioReader = LiveAacPayloadReader(this)

    private var hasAudioFocus: Boolean = false
    /**
     * Until startQueuing() sets this, received units are copied and then dropped.
     */
    private var queuing = false

    private fun initAudio() {
        NativeAudio.createEngine()
        NativeAudio.createBufferQueueAudioPlayer()
    }

    private fun onError(e: Exception) {
        playerInterface.onError(e)
    }

    /**
     * Profile 2 is AAC LC; the config built for 16000 Hz mono is passed as csd-0 so the decoder
     * knows the sample rate and channel layout.
     */
    private fun prepareAudioFormat(): MediaFormat {
        val audioSampleRate = 16_000
        val audioProfile = 2

        return MediaFormat().apply {
            setString(
                MediaFormat.KEY_MIME,
                "audio/mp4a-latm"
            )
            setInteger(MediaFormat.KEY_AAC_PROFILE, audioProfile) //AAC LC
            setInteger(MediaFormat.KEY_SAMPLE_RATE, audioSampleRate) // sample rate
            setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1) // 1 channel (mono)
            setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO)
            val config = AacUtil.buildAacLcAudioSpecificConfig(audioSampleRate, 1)
            setByteBuffer("csd-0", ByteBuffer.wrap(config))
        }
    }

    private fun startDecoding() {
        // start decoder
        playerInterface.launch {
            // Each loop gets a dedicated thread, and use closes that thread context once the loop
            // returns.
            newSingleThreadContext(name = "AudioDecoderThread").use { decoderContext ->
                withContext(decoderContext) { mAudioDecoderRunnable() }
            }
        }

        // start playing
        playerInterface.launch {
            newSingleThreadContext(name = "AudioPlayerThread").use { decoderContext ->
                withContext(decoderContext) { mAudioPlayerRunnable() }
            }
        }
    }

    /**
     * This only signals the loops; they stop on their next check and then run closeInternal
     * themselves.
     */
    fun close() {
        receive = false
    }

    /**
     * Both loops call this when they end, so it can run twice; each teardown step is caught
     * separately so one failure doesn't skip the rest.
     */
    fun closeInternal() {
        playerInterface.launch {
            packetData.reset(0)
            audioManager.abandonAudioFocus(this@AudioPlayer)
            try {
                audioDecoder.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                audioDecoder.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                NativeAudio.shutdown()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAudioDataReceived(data: ParsableByteArray, sampleSize: Int, sampleTimeUs: Long) {
        // The unit is copied because data is the reader's buffer; skipBytes then moves its
        // position past the consumed sample.
        val array = ByteArray(sampleSize)
        System.arraycopy(data.data, data.position, array, 0, sampleSize)
        data.skipBytes(sampleSize)

        if (queuing) {
            // add() appends at the tail while the decoder's poll() takes from the head. Units are
            // therefore consumed in arrival order.
            audioDeque.add(AudioUnit(array, sampleTimeUs))
        }
    }

    private val mAudioDecoderRunnable: () -> Unit = {
        while (receive) {
            try {
                if (!audioDeque.isEmpty()) {
                    // The deque is checked first so no input buffer is claimed idly; the timeout
                    // is 1000 microseconds, and a negative index means the loop retries.
                    val inIndexAudio = audioDecoder.dequeueInputBuffer(1000)
                    if (inIndexAudio >= 0) {
                        var timestamp: Long = 0
                        var sampleSize: Int = 0

                        val sample = audioDeque.poll()
                        if (sample != null) {
                            val audioBuffer: ByteBuffer = audioDecoder.getInputBuffer(inIndexAudio)!!
                            audioBuffer.clear()
                            timestamp = sample.timestamp
                            sampleSize = sample.data.size
                            audioBuffer.put(sample.data, 0, sampleSize)
                        }
                        // If poll returned null, this queues a zero-length buffer with timestamp
                        // 0, which still hands the index back to the codec.
                        audioDecoder.queueInputBuffer(inIndexAudio, 0, sampleSize, timestamp, 0)
                    }
                }
            } catch (e: Exception) {
                onError(e)
                break
            }
        }

        closeInternal()
    }

    private val mAudioPlayerRunnable: () -> Unit = {
        while (receive) {
            try {
                val info = MediaCodec.BufferInfo()
                // Negative results, such as try-again or format-change codes, are ignored and the
                // loop polls again.
                val outputAudioBufferIndex: Int = audioDecoder.dequeueOutputBuffer(info, 1000)
                if (outputAudioBufferIndex >= 0) {
                    // Without focus the decoded data is discarded, but the buffer is still
                    // released so the decoder never stalls.
                    if (receive && hasAudioFocus) {
                        val byteBuffer: ByteBuffer? = audioDecoder.getOutputBuffer(outputAudioBufferIndex)
                        val outData = ByteArray(info.size)
                        byteBuffer?.get(outData)

                        // convert little-endian 16-bit PCM bytes to samples
                        val size = info.size
                        val output = ShortArray(size / 2)
                        var index = 0
                        var i = 0
                        while (i < size) {
                            // Example: bytes 0x34, 0x12 give 0x1234; masking the low byte with
                            // 0xFF stops sign extension. The loop assumes an even size.
                            output[index++] = ((outData[i].toInt() and 0xFF) or ((outData[i + 1].toInt() shl 8) and 0xFF00)).toShort()
                            i += 2
                        }
                        NativeAudio.playBuffer(output)

                        byteBuffer?.clear()
                    }

                    audioDecoder.releaseOutputBuffer(outputAudioBufferIndex, false)
                }
            } catch (e: Exception) {
                onError(e)
                break
            }
        }

        closeInternal()
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Any change other than full gain, including transient loss or ducking, mutes output until
        // gain returns.
        hasAudioFocus = focusChange == AudioManager.AUDIOFOCUS_GAIN
    }

    suspend fun onAudioPacketReceived(rtpPacket: RtpPacket) {
        // packetData is reused for every packet; the reader consumes it and may call
        // onAudioDataReceived.
        playerInterface.decryptor.decrypt(rtpPacket, packetData)
        audioReader.packetStarted(rtpPacket.timestamp, true, rtpPacket.sequenceNumber)
        audioReader.consume(packetData)
    }

    fun start() {
        try {
            // request audio focus
            val audioFocusGranted = audioManager.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )

            // If focus is denied, decoding still runs, but nothing plays until a gain callback
            // arrives.
            hasAudioFocus = audioFocusGranted == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

            // initial decoder format
            val audioFormat = prepareAudioFormat()
            audioDecoder = MediaCodec.createDecoderByType(audioFormat.getString(MediaFormat.KEY_MIME)!!)
            audioDecoder.configure(audioFormat, null, null, 0)
            audioDecoder.start()

            // Set before the loops launch; otherwise a flag left false by close() would end them
            // at once.
            receive = true

            initAudio()
            startDecoding()
        } catch (e: Exception) {
            onError(e)
            // If the decoder was never assigned, its stop and release calls throw, and those
            // exceptions are caught inside closeInternal.
            closeInternal()
        }
    }

    fun startQueuing() {
        queuing = true
    }

}
