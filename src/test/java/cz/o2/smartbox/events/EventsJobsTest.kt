package cz.o2.smartbox.events

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import cz.o2.smartbox.core.db.model.EventModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.enums.EventType
import cz.o2.smartbox.events.domain.EventSource
import cz.o2.smartbox.events.ui.Event
import cz.o2.smartbox.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import stubs.features.logEvent

@RunWith(RobolectricTestRunner::class)
class EventsJobsTest {

    @get:Rule
    val stand = StandIns()

    @get:Rule
    val compose = createComposeRule()

    /**
     * A camera whose first field, `cam-1`, is what the open callback receives, and whose name,
     * "Garden camera", is the text the test clicks.
     */
    private val camera = NetworkDeviceModel(
        "cam-1", "gw-1", true, false, false, null, "Garden camera", null, null, null, false, null,
        null, 0, null, null, null, null, null, null, null, null, 0L, null, false
    )

    /**
     * Runs one suspending load to completion and casts the result to a page, so an error result
     * fails the test with a cast exception.
     */
    private fun page(source: EventSource, params: LoadParams<Long>) =
        runBlocking { source.load(params) } as LoadResult.Page<Long, EventModel>

    @Test
    fun pagesTheHistoryNewestFirstAndOpensTheRecordingOfAMotion() {
        // Twenty connects are logged an hour back, each a second apart; the arm event is 2 minutes
        // back and the motion 1 minute back, so the last two logged are the two newest.
        val now = System.currentTimeMillis()
        (1..20).forEach { stand.gateway.logEvent("GATEWAY_CONNECT", "Box online", now - 3_600_000 - it * 1000L) }
        stand.gateway.logEvent("CLOUD_ARMED", "Armed", now - 120_000)
        stand.gateway.logEvent("MOTION_DETECTED", "Motion in the garden", now - 60_000)
        stand.signIn()
        // The source is built only after sign-in, with its single dependency taken from the
        // current Koin graph.
        val source = EventSource(GlobalContext.get().get())

        // The first load is a `Refresh` keyed -1 with 15 per page; its first two items must be the
        // motion and then the arm event.
        val first = page(source, LoadParams.Refresh(-1L, 15, false))
        assertEquals(listOf(EventType.MOTION_DETECTED, EventType.CLOUD_ARMED), first.data.take(2).map { it.eventType })
        val second = page(source, LoadParams.Append(first.nextKey!!, 15, false))
        val end = page(source, LoadParams.Append(second.nextKey!!, 15, false))
        // 20 connects plus arm plus motion give 22 distinct times: 15 arrive on the first page and
        // 7 on the second.
        assertEquals(22, (first.data + second.data).map { it.eventTime }.distinct().size)
        // Once the log is used up, a load yields an empty page and a null `nextKey`, so a pager
        // stops appending.
        assertEquals(emptyList<EventModel>(), end.data)
        assertEquals(null, end.nextKey)

        val opened = mutableListOf<Pair<String, Long>>()
        // The event shown is the newest one, the motion. The second callback is ignored, and only
        // the first records (key, time) pairs.
        compose.setContent { Event(first.data.first(), listOf(camera), true, { key, time -> opened += key to time }, { _, _ -> }) }
        compose.onNodeWithText("Garden camera").performClick()
        // A tap on the camera name yields the camera key and the motion's own time, not the
        // current time.
        assertEquals(listOf("cam-1" to now - 60_000), opened)
    }

    @Test
    fun eventsSharingATimeAtAPageEndAllAppear() {
        val now = System.currentTimeMillis()
        (1..30).forEach { stand.gateway.logEvent("GATEWAY_CONNECT", "Box online", now - it * 1000L) }
        listOf(now - 15_000, now - 30_000).forEach { stand.gateway.logEvent("MOTION_DETECTED", "Motion", it) }
        stand.signIn()
        val source = EventSource(GlobalContext.get().get())

        val first = page(source, LoadParams.Refresh(-1L, 15, false))
        val second = page(source, LoadParams.Append(first.nextKey!!, 15, false))
        val end = page(source, LoadParams.Append(second.nextKey!!, 15, false))
        // 32 distinct events over the two pages means neither event at the shared 15-second
        // boundary was dropped; the third page must still be empty.
        assertEquals(32, (first.data + second.data).distinct().size)
        assertEquals(emptyList<EventModel>(), end.data)
    }
}
