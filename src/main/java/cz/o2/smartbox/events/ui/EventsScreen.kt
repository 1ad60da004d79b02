/*
 * Renders a paged list of events under a title, with pull-to-refresh. EventsScreen collects the
 * view model's paging flow into LazyPagingItems and reloads it whenever the view model emits
 * Refresh. It passes the items, cameras and expanded event times to EventsContent. EventsContent
 * draws one Event per loaded item, plus a spinner row while a further page is appending. Opening a
 * video goes through the injected FeatureRouter, and expand toggles go back to the view model.
 */
package cz.o2.smartbox.events.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.EventModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.events.R
import cz.o2.smartbox.events.viewmodel.EventsViewEvent
import cz.o2.smartbox.events.viewmodel.EventsViewModel
import cz.o2.smartbox.events.viewmodel.EventsViewState

import org.koin.androidx.compose.get

@Composable
fun EventsScreen(
    viewModel: EventsViewModel,
    back: () -> Unit
) {
    ScreenTracker("Events")
    val events = viewModel.events.collectAsLazyPagingItems()
    val router = get<FeatureRouter>()
    val viewEvent = viewModel.viewEvent
    // Keyed on the flow object, so collection restarts only if a different flow is handed out;
    // events other than Refresh are ignored.
    LaunchedEffect(viewEvent) {
        viewEvent.collect { event ->
            if (event == EventsViewEvent.Refresh) {
                events.refresh()
            }
        }
    }
    val context = LocalContext.current
    // Spins only during a full refresh, because it reads loadState.refresh; appending later pages
    // leaves it idle.
    val swipeRefreshState = rememberSwipeRefreshState(
        isRefreshing = events.loadState.refresh == LoadState.Loading
    )
    val uiState: EventsViewState = viewModel.viewState.value
    Column {
        ScreenTitle(stringResource(id = R.string.events_title), onBackClick = back)
        // Takes the height left under the title through weight(1f), and a swipe reloads the paged
        // items from the start.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = events::refresh,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            EventsContent(
                events,
                uiState.cameras,
                uiState.expandedEvents,
                openVideo = { cameraId, time ->
                    router.openCameraPlayer(context, cameraId, time)
                },
                changeExpanded = viewModel::changeEventExpanded
            )
        }
    }
}

@Composable
fun EventsContent(
    events: LazyPagingItems<EventModel>,
    cameras: List<NetworkDeviceModel>,
    expandedEvents: Set<Long>,
    openVideo: (String, Long) -> Unit,
    changeExpanded: (Long, Boolean) -> Unit,
) {
    LazyColumn(
        contentPadding = PaddingValues(20.dp),
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // Indexing events also lets Paging know which items are in view, so it can load further
        // pages. Null slots are items not yet loaded and render nothing.
        items(
            count = events.itemCount,
            itemContent = { index ->
                val event = events[index]
                if (event != null) {
                    // Expansion is keyed by eventTime, so two events with the same time expand and
                    // collapse together.
                    Event(
                        event,
                        cameras,
                        event.eventTime in expandedEvents,
                        openVideo,
                        changeExpanded
                    )
                }
            }
        )
        // Progress row shown while the next page is being appended
        if (events.loadState.append is LoadState.Loading) {
            // Sits after all items, so it appears at the bottom of the list only while append is
            // Loading.
            item {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                }
            }
        }
    }
}
