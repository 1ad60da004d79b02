package cz.o2.smartbox.events.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import cz.o2.smartbox.core.db.model.EventModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.enums.EventSuperType
import cz.o2.smartbox.core.enums.EventType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventRecordingWindowTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    private val camera = NetworkDeviceModel(
        "cam-1", "gw-1", true, false, false, null, "Garden camera", null, null, null, false, null,
        null, 0, null, null, null, null, null, null, null, null, 0L, null, false
    )

    @Test
    fun camerasAreOfferedForMotionEventsYoungerThanThreeDaysOnly() {
        val now = System.currentTimeMillis()
        // One event two days old and one four days old, either side of the three-day limit.
        val events = listOf(now - 2 * day, now - 4 * day).map {
            EventModel("gw-1", it, EventType.MOTION_DETECTED, EventSuperType.ALERT, "Motion", null)
        }

        compose.setContent {
            // Both events share one content, so a single node count compares them.
            events.forEach { Event(it, listOf(camera), true, { _, _ -> }, { _, _ -> }) }
        }

        // Only the two-day-old event shows the camera to open its recording.
        assertEquals(1, compose.onAllNodesWithText("Garden camera").fetchSemanticsNodes().size)
    }
}
