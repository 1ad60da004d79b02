package app.analytics

import app.diagnostics.db.EventDatabase
import app.sdk.events.SdkEvent
import com.google.android.gms.internal.firebase_auth_api.ej_2
import crashes.Logger
import events.KeyedEvents
import org.json.JSONArray
import org.json.JSONObject
import providers.ServiceFactory
import sources.EventSource

/**
 * Supplies SDK event counts as a JSON array under the sdk_events key, and reports whether no array
 * was read.
 */
class SdkEventsStore : EventSource {

    companion object {
        private const val sdkDataKey = "sdk_events"
        private const val tag = "IBG-Core"

        // Reads all stored SDK events; null when disabled, unavailable or empty.
        @JvmStatic
        fun queryAllEvents(): JSONArray? {
            // Returns null early when the holder is missing, settings report disabled, or the
            // holder has no sdk data.
            val sdkData = ServiceFactory.getSdkEventsHolder()
                ?.takeIf { ServiceFactory.createSettings().isEnabled() }
                ?.sdkData
                ?: return null
            val database = sdkData.b as EventDatabase?
            val events = database?.let {
                // Any exception thrown while querying or mapping rows is caught, logged and turned
                // into null.
                runCatching {
                    it.query(sdkDataKey)?.let { cursor ->
                        val mapper = sdkData.a as SdkEventMapper
                        cursor.use {
                            val list = ArrayList<SdkEvent>()
                            while (cursor.moveToNext()) {
                                list.add(mapper.toEvent(cursor))
                            }
                            // An empty cursor yields null rather than an empty list.
                            list.takeIf { list -> list.isNotEmpty() }
                        }
                    }
                }.onFailure { error ->
                    Logger.logError(0, error.message ?: "", error)
                }.onFailure { error ->
                    ej_2.h(tag, error.message ?: "", error)
                }.getOrNull()
            }
            ej_2.f(tag, "queryAllEvents $events")
            return if (events.isNullOrEmpty()) {
                null
            } else {
                // Events with a count of zero or less are dropped, so counts 3, 0 and 5 give a
                // two-element array. If every event is dropped, the result is an empty array, not
                // null.
                events.filter { it.count > 0 }.fold(JSONArray()) { jsonObj, ob ->
                    jsonObj.put(JSONObject().apply { put("key", ob.key); put("count", ob.count) })
                }
            }
        }
    }

    override fun getEventsPair(): Pair<KeyedEvents<JSONArray>, Boolean> {
        // Locks on the shared constant string, so calls from any instance run one at a time.
        synchronized(sdkDataKey) {
            val jsonArray = queryAllEvents()
            val eventsObj = KeyedEvents(jsonArray ?: JSONArray(), sdkDataKey)
            // The flag is true when no array was read, and an empty array is paired with it.
            return Pair(eventsObj, jsonArray == null)
        }
    }
}
