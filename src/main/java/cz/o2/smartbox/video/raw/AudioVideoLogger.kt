/*
 * Counts received RTP audio and video packets and buffer outputs, and estimates loss per stream
 * from gaps in sequence numbers. Each received packet updates its stream's counters and then
 * schedules a throttled report that pushes both streams' totals to the player interface and the
 * crash log. clear() zeroes all state and reports zero stats to the player.
 */
package cz.o2.smartbox.video.raw

import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.video.VideoUtil
import cz.o2.smartbox.video.rtp.RtpPacket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioVideoLogger(private val playerInterface: VideoPlayerInterface, private val crashLogger: CrashLogger) {
    /**
     * The last sequence number seen for each stream; 0 means no packet has been seen yet.
     */
    private var audioPacketSeq = 0
    private var totalAudioLoss = 0
    private var totalAudioPackets = 0
    private var videoPacketSeq = 0
    private var totalVideoLoss = 0
    private var totalVideoPackets = 0
    private var bufferOutputCount = 0
    /**
     * Because this starts at 0, the first packet after creation or clear() triggers a report at
     * once.
     */
    private var lastLogTime = 0L

    // Reports and logs packet stats at most once per LOG_TIMEOUT.
    private fun logReceived() {
        playerInterface.launch {
            // The report runs in the player interface's coroutine scope on an IO dispatcher
            // thread, so it reads the counters after the packet handler has returned.
            withContext(Dispatchers.IO) {
                if (System.currentTimeMillis() - lastLogTime > VideoUtil.LOG_TIMEOUT) {
                    playerInterface.onVideoPacketStats(totalVideoPackets, totalVideoLoss)
                    crashLogger.addToLog("video stats loss: $totalVideoLoss recv: $totalVideoPackets output: $bufferOutputCount")
                    playerInterface.onAudioPacketStats(totalAudioPackets, totalAudioLoss)
                    crashLogger.addToLog("audio stats loss: $totalAudioLoss recv: $totalAudioPackets")
                    lastLogTime = System.currentTimeMillis()
                }
            }
        }
    }

    fun onAudioPacketReceived(rtpPacket: RtpPacket) {
        totalAudioPackets++
        if ((audioPacketSeq + 1) % RtpPacket.SEQUENCE_NUMBER_MOD != rtpPacket.sequenceNumber && audioPacketSeq != 0) {
            totalAudioLoss += Math.max(rtpPacket.sequenceNumber - audioPacketSeq, 1)
        }
        audioPacketSeq = rtpPacket.sequenceNumber
        logReceived()
    }

    fun onVideoPacketReceived(rtpPacket: RtpPacket) {
        totalVideoPackets++
        if ((videoPacketSeq + 1) % RtpPacket.SEQUENCE_NUMBER_MOD != rtpPacket.sequenceNumber && videoPacketSeq != 0) {
            totalVideoLoss += Math.max(rtpPacket.sequenceNumber - videoPacketSeq, 1)
        }
        videoPacketSeq = rtpPacket.sequenceNumber
        logReceived()
    }

    fun onBufferOutput() {
        bufferOutputCount++
    }

    fun clear() {
        audioPacketSeq = 0
        totalAudioLoss = 0
        totalAudioPackets = 0
        videoPacketSeq = 0
        totalVideoLoss = 0
        totalVideoPackets = 0
        // Resetting this lets the next packet report immediately.
        lastLogTime = 0
        bufferOutputCount = 0
        playerInterface.apply {
            onVideoPacketStats(0, 0)
            onAudioPacketStats(totalAudioPackets, totalAudioLoss)
        }
    }
}
