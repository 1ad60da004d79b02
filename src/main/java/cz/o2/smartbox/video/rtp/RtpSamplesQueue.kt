/*
 * Reorders RTP packets by sequence number and releases them one at a time. offer stamps each
 * packet with its receive time and updates a smoothed jitter and maxSequence. It stores the packet
 * in a TreeSet ordered by RtpSample.compareTo, which handles 16-bit wrap. pop returns the head
 * when the next sample follows it directly, or once the head has waited a jitter-based delay. pop
 * then updates baseSequence and lastSequence, which offer checks.
 */
package cz.o2.smartbox.video.rtp

import java.util.TreeSet

internal class RtpSamplesQueue(private val clockrate: Int) {

    companion object {

        private const val MAX_MISORDER = 100

        private const val MAX_DROPOUT = 3000

    }

    /**
     * Volatile so readers on other threads see the latest value. It holds the last number pop
     * released, or one before the first offered number.
     */
    @Volatile
    var lastSequence = 0
        private set

    private val samples = TreeSet<RtpSample>()

    private var isStarted = false

    private var baseSequence = 0

    private var maxSequence = 0

    private var lastRxTimestamp = 0L

    private var lastRtpTimestamp = 0L

    /**
     * Each offer moves it 1/16 of the way toward the absolute diff: from 0, a diff of 160 gives
     * (160+8) shr 4 = 10.
     */
    private var jitter = 0

    /**
     * Sequence state and jitter are kept.
     */
    fun clear() {

        samples.clear()
    }

    fun offer(packet: RtpPacket?) {

        if (null == packet) return

        val sequenceNumber = packet.sequenceNumber

        val rtpTimestamp = packet.timestamp

        val rxTimestamp = System.currentTimeMillis()

        if (!isStarted) {

            baseSequence = sequenceNumber

            maxSequence = sequenceNumber - 1

            lastSequence = maxSequence

            isStarted = true

        } else {

            val diff = (rxTimestamp - this.lastRxTimestamp) * clockrate / 1000000 -

                    (rtpTimestamp - lastRtpTimestamp)

            val d = if (diff >= 0) diff else -diff

            jitter += ((d - jitter + 0x08) shr 4).toInt()
        }

        this.lastRtpTimestamp = rtpTimestamp

        lastRxTimestamp = rxTimestamp

        val seq = (maxSequence + 1) % RtpPacket.SEQUENCE_NUMBER_MOD

        val delta = sequenceNumber - seq

        when {

            !(delta < 0 || delta >= MAX_DROPOUT) -> {

                maxSequence = sequenceNumber

                samples.add(RtpSample(packet, rxTimestamp))
            }

            // Only delta -100..-1 gets here. Numbers that pop has already passed are dropped.
            delta in -MAX_MISORDER until MAX_DROPOUT -> {

                if (sequenceNumber > lastSequence) {

                    maxSequence = sequenceNumber

                    samples.add(RtpSample(packet, rxTimestamp))
                }
            }

            sequenceNumber < baseSequence -> {

                samples.add(RtpSample(packet, rxTimestamp))
            }

            -delta >= seq -> {

                // Reached when sequenceNumber is 0 or less and the expected number is more than
                // 100 above it.
                maxSequence = sequenceNumber

                samples.add(RtpSample(packet, rxTimestamp))
            }

            else -> {

                samples.add(RtpSample(packet, rxTimestamp))
            }

        }

    }

    fun pop(): RtpPacket? {

        // One sample always stays buffered, because the head is judged by the sample after it.
        if (!isStarted || samples.size <= 1) return null

        var delay: Long

        val rxTimestamp = System.currentTimeMillis()

        val iterator = samples.iterator()

        val s1 = iterator.next()

        val p1 = s1.packet()

        val p2 = iterator.next().packet()

        return if (((p1.sequenceNumber + 1) % RtpPacket.SEQUENCE_NUMBER_MOD) - p2.sequenceNumber == 0) {

            baseSequence = p1.sequenceNumber

            lastSequence = baseSequence

            samples.pollFirst()

            p1

        } else {

            // Example: jitter 1000 at clockrate 90000 gives 33333, then 33 ms. Anything under
            // 25000 becomes the 25 ms minimum.
            delay = if (0 < jitter && 0 < clockrate)

                jitter * 3000000L / clockrate

            else 0L

            delay = (if (25000L <= delay) delay else 25000L) / 1000L

            if (delay <= rxTimestamp - s1.timestamp()) {

                samples.pollFirst()

                // A negative count also passes. A count of 32768 or more, for example base 100 and
                // p1 40000, drops p1 and moves the base to p2.
                val count = p1.sequenceNumber - ((baseSequence + 1) %

                        RtpPacket.SEQUENCE_NUMBER_MOD)

                if (0 == count || count < RtpPacket.SEQUENCE_NUMBER_MOD / 2) {

                    baseSequence = p1.sequenceNumber

                    lastSequence = baseSequence

                    p1

                } else {

                    baseSequence = p2.sequenceNumber

                    lastSequence = baseSequence

                    null
                }

            } else {

                null
            }

        }

    }

    data class RtpSample(private val packet: RtpPacket, private val timestamp: Long) : Comparable<RtpSample> {

        fun packet(): RtpPacket = packet

        fun timestamp(): Long = timestamp

        /**
         * diff 0..2999 sorts this after other; diff 0 counts as equal, so the TreeSet never holds
         * two samples with the same number. diff -100..-1 sorts before, 3000 or more sorts before,
         * and below -100 sorts after for numbers of 0 or more, so 5 against 65530 sorts after.
         */
        override fun compareTo(other: RtpSample): Int {

            val seq = other.packet.sequenceNumber

            val diff = packet.sequenceNumber - seq

            return when {

                (0 <= diff) && (diff < MAX_DROPOUT) -> {

                    if (0 == diff) 0 else +1
                }

                (-MAX_MISORDER > diff) || (MAX_DROPOUT <= diff) -> {

                    if ((-diff == seq) || (diff < 0 && -diff < seq)) +1

                    else -1
                }

                else -> {

                    -1
                }

            }

        }

    }

}
