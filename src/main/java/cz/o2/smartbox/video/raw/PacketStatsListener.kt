/*
 * Callbacks for key-frame loss, low bandwidth and per-stream packet counts; only onLowBandwidth
 * has a default, which does nothing.
 */
package cz.o2.smartbox.video.raw

interface PacketStatsListener {

    fun onKeyFrameLost(
        timestampUs: Long,
    )

    fun onLowBandwidth() = Unit

    fun onVideoPacketStats(
        videoPackets: Int,
        videoPacketsLost: Int,
    )

    fun onAudioPacketStats(
        audioPackets: Int,
        audioPacketsLost: Int,
    )
}
