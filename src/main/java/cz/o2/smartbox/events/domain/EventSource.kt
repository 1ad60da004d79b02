/*
 * Pages events by event time for Android Paging. It reads from the repository's local store and
 * falls back to the API when that store returns nothing. A refresh uses key -1, which forces a
 * clean API reload. Each page's next key is the time of its last event.
 */
package cz.o2.smartbox.events.domain

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import cz.o2.smartbox.core.db.model.EventModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.EventRepository

class EventSource(
		private val eventRepository: EventRepository
) : PagingSource<Long, EventModel>() {

	override suspend fun load(params: LoadParams<Long>): LoadResult<Long, EventModel> {
		when (params.key) {
			// Refresh key: reload everything from the API first
			-1L -> {
				eventRepository.loadFromApi(forceClean = true)
				val events = eventRepository.getEvents()
				// An empty list gives a null next key, which stops further appends.
				return LoadResult.Page(events, null, events.lastOrNull()?.eventTime)
			}

			null -> {
				var events = eventRepository.getEvents()

				// The first load fetches from the API only when the local store is empty.
				if (events.isEmpty()) {
					eventRepository.loadFromApi()
					events = eventRepository.getEvents()
				}

				return LoadResult.Page(events, null, events.lastOrNull()?.eventTime)
			}

			else -> {
				var events = eventRepository.getEvents(lastTime = params.key, count = params.loadSize)

				if (events.isNotEmpty()) {
					return LoadResult.Page(events, null, events.lastOrNull()?.eventTime)
				} else {
					val result = eventRepository.loadMoreFromApi(
							lastTime = params.key!!,
							count = params.loadSize
					)
					if (result is NetworkResult.Success) {
						events = result.data
						return LoadResult.Page(events, null, events.lastOrNull()?.eventTime)
					}else if (result is NetworkResult.Failure.Http) {
						return when (result.statusCode) {
							// A 404 ends paging with an empty page and a null next key.
							404 -> LoadResult.Page(emptyList(), null, null) // No more data
							else -> LoadResult.Error(Exception("response error"))
						}
					}
					else {
						return LoadResult.Error(Exception("response error"))
					}
				}
			}
		}
	}

	override fun getRefreshKey(state: PagingState<Long, EventModel>): Long? {
		// Always returns -1, so every refresh takes the forceClean branch whatever the scroll
		// position.
		return -1L
	}
}
