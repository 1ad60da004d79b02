/*
 * Pulls a length-prefixed stream of RTP packets from an HTTP data source and hands each parsed
 * packet to a VideoPlayerInterface. startReceive sets the receive flag and launches receive on a
 * dedicated single thread. receive opens the source and calls read until close clears the flag, an
 * error occurs or the stream ends; closeInternal then tears down the source and all buffering
 * state. read appends bytes into packetBuffer and splits them into frames of a 4-byte length
 * followed by an RTP packet. It routes packets by payload type through the video or audio
 * RtpSamplesQueue and swaps two buffers to keep room for the next read.
 */
package cz.o2.smartbox.video.raw

import android.net.Uri

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.ParsableByteArray

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.video.VideoUtil
import cz.o2.smartbox.video.bytesToHuman
import cz.o2.smartbox.video.okhttp.OkHttpDataSource
import cz.o2.smartbox.video.rtp.RtpPacket
import cz.o2.smartbox.video.rtp.RtpSamplesQueue

import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

/**
 * The parsing state below is changed by read and closeInternal on the receiver thread; close only
 * flips the flag, so stopping takes effect at the next check of it.
 */
internal class NetworkReceiver(
    private val playerInterface: VideoPlayerInterface,
    apiServiceProvider: ApiServiceProvider,
    private val crashLogger: CrashLogger,
) {

    /**
     * Set by startReceive before the receive coroutine is launched, which reads it when opening
     * the data source.
     */
    private lateinit var uri: Uri
    private val mDataSource = OkHttpDataSource(apiServiceProvider, crashLogger)

    /**
     * Loop flag, true from startReceive until close or closeInternal; read also checks it between
     * packets, so a close stops parsing the rest of the buffer.
     */
    private var receive = false

    /**
     * Length of the packet being assembled, taken from its 4-byte header; -1 means the next header
     * has not been read yet.
     */
    private var expectedSize = -1

    /** Number of bytes that have been read from the input. */
    private var totalReadSize: Long = 0

    /**
     * Bytes after the current position of packetBuffer not yet consumed as a header or packet
     * body.
     */
    private var remainingBytes = 0

    /**
     * Offset in packetBuffer.data where the next network read is written; also used as the
     * buffer's limit.
     */
    private var readSize = 0

    /**
     * Each packet is offered to its queue and one sample is popped right away, so the player
     * receives whatever the queue yields, possibly null.
     */
    private val mVideoSamplesQueue = RtpSamplesQueue(90000)
    private val mAudioSamplesQueue = RtpSamplesQueue(16000)

    /**
     * Two buffers of equal size: when the active one nears its end, the unread tail is copied into
     * the other and the two swap, with no new allocation.
     */
    private var packetBuffer = ParsableByteArray(BUFFER_SIZE)
    private var packetBuffer2 = ParsableByteArray(BUFFER_SIZE)

    /**
     * Time and byte total at the last stats log, used by logReceived to compute throughput.
     */
    private var lastLogTime: Long = 0
    private var lastReadSize: Long = 0

    /**
     * Runs after the read loop exits; a failing close of the source is only logged, then framing
     * state and both sample queues are cleared so a later startReceive begins from an empty
     * buffer.
     */
    private fun closeInternal() {
        crashLogger.addToLog("receive closeInternal")
        receive = false
        try {
            mDataSource.close()
        } catch (e: Exception) {
            crashLogger.addToLog(e)
        }

        readSize = 0
        remainingBytes = 0

        expectedSize = -1
        totalReadSize = 0

        packetBuffer.reset(0)

        mAudioSamplesQueue.clear()
        mVideoSamplesQueue.clear()
    }

    private fun logReceived() {
        // Logs at most once per LOG_TIMEOUT; speed is bytes since the last log divided by whole
        // elapsed seconds, e.g. 3,000,000 bytes over 6,500 ms gives 3,000,000 / 6 = 500,000 per
        // second.
        if (System.currentTimeMillis() - lastLogTime > VideoUtil.LOG_TIMEOUT) {
            val bytesPerSecond = (totalReadSize - lastReadSize) /
                ((System.currentTimeMillis() - lastLogTime) / 1000)
            crashLogger.addToLog(
                "packet stats total read: $totalReadSize speed: ${bytesPerSecond.bytesToHuman()}"
            )
            lastLogTime = System.currentTimeMillis()
            lastReadSize = totalReadSize
        }
    }

    /**
     * Does one read of up to MAX_SYNC_FRAME_SIZE bytes at readSize, then consumes every complete
     * frame. Example: 100 bytes arrive with a header of 60, so expectedSize is 60 and 96 remain;
     * one packet is parsed leaving 36, the next header says 40 leaving 32, and the loop waits for
     * more bytes.
     */
    private suspend fun read(input: DataSource) {
        val bytesRead = input.read(
            packetBuffer.data,
            readSize,
            MAX_SYNC_FRAME_SIZE
        )
        // -1 marks end of input: clearing the flag ends the loop in receive, which then runs
        // closeInternal.
        if (bytesRead == -1) {
            close()
            playerInterface.onEndOfStream()
            return
        } else {
            // A read of zero bytes changes nothing; receive simply calls read again.
            if (bytesRead <= 0) {
                return
            } else {
                readSize += bytesRead
                packetBuffer.setLimit(readSize)
                totalReadSize += bytesRead.toLong()
                logReceived()
                remainingBytes += bytesRead
                // A header split across reads waits here until all 4 bytes are buffered; readInt
                // reads them as a big-endian int.
                if (expectedSize < 0) {
                    if (remainingBytes < HEADER_SIZE) {
                        return
                    }
                    expectedSize = packetBuffer.readInt()
                    remainingBytes -= HEADER_SIZE
                    // A negative or oversized length means framing is lost, so everything buffered
                    // is dropped and parsing restarts with the next read.
                    if (!isValidPacketSize(expectedSize)) {
                        resetPacketBuffer()
                        return
                    }
                }
                if (expectedSize > 5000) {
                    crashLogger.addToLog("weird expected size: $expectedSize")
                }
                // receive is checked on each pass so a close from a callback stops delivery
                // partway through the buffer.
                while (remainingBytes >= expectedSize && receive) {
                    val packet = RtpPacket.parse(
                        packetBuffer.data,
                        packetBuffer.position,
                        expectedSize
                    )
                    // Payload types 96 and 98 go to the video path and 97 to audio; any other
                    // type, or a packet that fails to parse, is only logged and skipped.
                    if (packet != null &&
                        (
                            packet.payloadType == 98 ||
                                packet.payloadType == 96
                            )
                    ) {
                        mVideoSamplesQueue.offer(packet)
                        val nextSample = mVideoSamplesQueue.pop()
                        playerInterface.onVideoPacketReceived(nextSample)
                    } else if (packet?.payloadType == 97) {
                        mAudioSamplesQueue.offer(packet)
                        val nextSample = mAudioSamplesQueue.pop()
                        playerInterface.onAudioPacketReceived(nextSample)
                    } else if (packet == null) {
                        crashLogger.addToLog("Unable to parse RTP packet")
                    } else {
                        crashLogger.addToLog("Got packet with type: ${packet.payloadType}")
                    }

                    // The body is skipped whether or not it parsed, so one bad packet does not
                    // break the framing of the next.
                    packetBuffer.skipBytes(expectedSize)
                    remainingBytes -= expectedSize
                    // Fewer than 4 bytes left means the next header is incomplete; with nothing
                    // left the buffer rewinds to offset 0, otherwise the partial header stays to
                    // be completed by the next read.
                    if (remainingBytes < HEADER_SIZE) {
                        if (remainingBytes == 0) {
                            readSize = 0
                            packetBuffer.reset(0)
                        }
                        expectedSize = -1
                        break
                    }
                    expectedSize = packetBuffer.readInt()
                    remainingBytes -= HEADER_SIZE
                    if (!isValidPacketSize(expectedSize)) {
                        resetPacketBuffer()
                        return
                    }
                }
                if (expectedSize > BUFFER_SIZE) {
                    resetPacketBuffer()
                    return
                }
                // Compacts before the next read could run past the end: with readSize 14,000,
                // 14,000 + 2,786 > 16,384, so the unread bytes from position to limit move to the
                // start of the spare buffer and the buffers swap.
                if (readSize + MAX_SYNC_FRAME_SIZE > BUFFER_SIZE) {
                    val from = packetBuffer
                    val to = packetBuffer2
                    val bytesLeft = from.limit() - from.position
                    System.arraycopy(
                        from.data,
                        from.position,
                        to.data,
                        0,
                        bytesLeft
                    )

                    packetBuffer = to
                    packetBuffer2 = from

                    // The new buffer starts at position 0 with limit bytesLeft; if a header was
                    // already consumed, expectedSize still applies to these bytes.
                    packetBuffer.reset(bytesLeft)
                    readSize = bytesLeft
                    remainingBytes = bytesLeft
                }
            }
        }
    }

    /**
     * Accepts 0 through 16,384 inclusive, the capacity of one buffer.
     */
    private fun isValidPacketSize(size: Int): Boolean = size in 0..BUFFER_SIZE

    private fun resetPacketBuffer() {
        readSize = 0
        remainingBytes = 0
        packetBuffer.reset(0)
        expectedSize = -1
    }

    /**
     * An open failure or any exception thrown by read is passed to onError, and closeInternal runs
     * in both cases before returning.
     */
    internal suspend fun receive() {

        try {
            mDataSource.open(DataSpec(uri))
        } catch (e: Exception) {
            playerInterface.onError(e)
            closeInternal()
            return
        }

        try {
            while (receive) {
                read(mDataSource)
            }
        } catch (e: Exception) {
            playerInterface.onError(e)
        }
        closeInternal()
    }

    /**
     * Only clears the flag; the receiving thread sees it once its current read returns and cleans
     * up by itself.
     */
    fun close() {
        receive = false
    }

    /**
     * The flag and uri are set before launching because the loop in receive exits at once while
     * receive is false; use closes the single-thread context after receive returns.
     */
    fun startReceive(uri: Uri) {
        receive = true
        this.uri = uri
        crashLogger.addToLog("start receive")
        playerInterface.launch {
            newSingleThreadContext("ReceiverThread").use { context ->
                withContext(context) {
                    receive()
                }
            }
        }
    }

    companion object {
        /**
         * MAX_SYNC_FRAME_SIZE caps each read, BUFFER_SIZE is each buffer's capacity and the
         * largest accepted packet length, and HEADER_SIZE is the length prefix.
         */
        private const val MAX_SYNC_FRAME_SIZE = 2786
        private const val BUFFER_SIZE = 16384
        private const val HEADER_SIZE = 4
    }
}
