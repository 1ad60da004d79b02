package cz.o2.smartbox.camera.util

import cz.o2.smartbox.core.entity.StreamRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CameraKtxTest {

    @Test
    fun streamRangesInSecondsCoverPlaybackTimesInMillisecondsWithBothEndsIncluded() {
        val ranges = listOf(StreamRange(100, 200), StreamRange(300, 400))
        assertTrue(ranges.isInRange(100_000))
        assertTrue(ranges.isInRange(400_000))
        assertFalse(ranges.isInRange(250_000))
        assertFalse(ranges.isInRange(400_001))
        assertFalse(emptyList<StreamRange>().isInRange(150_000))
    }

    @Test
    fun playbackTimeIsLiveWhenZeroOrWithinThirtySecondsOfNow() {
        val now = System.currentTimeMillis()
        assertTrue(0L.isPlaybackTimeLive())
        assertTrue((now - 20_000).isPlaybackTimeLive())
        assertFalse((now - 60_000).isPlaybackTimeLive())
    }

    @Test
    fun breachOfTheSameOrTheNextMinuteIsFound() {
        val alarms = listOf(60_000L, 185_000L)
        assertEquals(185_000L, alarms.findCloseBreach(150_000))
        assertEquals(185_000L, alarms.findCloseBreach(125_000))
        assertNull(alarms.findCloseBreach(300_000))
    }
}
