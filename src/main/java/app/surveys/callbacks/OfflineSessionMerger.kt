/*
 * Keeps sessions in state READY_FOR_SYNC and those in state OFFLINE whose ids every feature data
 * provider reports as true. The provider list is read under a lock on c_2.a. Each provider's
 * lookup then runs as a MapLoadTask on a shared executor, and the answers are merged by id.
 */
package app.surveys.callbacks

import androidx.profileinstaller.e_2
import com.instabug.library.core.plugin.c_2
import com.instabug.library.model.v3Session.c0_2
import com.instabug.library.util.threading.h_2
import listeners.Callbacks
import providers.FeaturesSessionDataController
import sync.MapLoadTask
import sync.SessionFilter
import utils.SessionUtils

class OfflineSessionMerger : Callbacks.ConsumerCallback<EventListener>, SessionFilter {
    override fun filter(sessions: List<Pair<String, c0_2>>): List<Pair<String, c0_2>> {
        val ids = SessionUtils.toIds(sessions.filter { it.second == c0_2.OFFLINE })
        val providers: Iterable<FeaturesSessionDataController>

        synchronized(c_2.a) {
            // If the lookup throws, the merge goes ahead with no providers, so every offline id
            // counts as ready.
            providers = try {
                if (!c_2.c("getFeaturesSessionLazyDataProvider()")) {
                    ArrayList()
                } else {
                    c_2.b.filterIsInstance<FeaturesSessionDataController>()
                }
            } catch (e: Throwable) {
                e_2.h(
                    "couldn't getFeaturesSessionLazyDataProvider" + e.message,
                    "IBG-Core",
                    e
                )
                ArrayList()
            }
        }

        val r = providers.map {
            h_2.c().b.submit(MapLoadTask(it, ids))
        }.map {
            // get() blocks until each task ends, and it rethrows a task failure as an
            // ExecutionException.
            it.get()
        }.asSequence().flatMap { it.entries }.groupBy {
            it.key
        }.mapValues {
            // For example, provider one reports {a: true, b: false} and provider two reports {a:
            // true}. Id a stays, b is dropped, and an unreported id c becomes true at the next
            // step.
            it.value.all(Map.Entry<String, Boolean>::value)
        }.toMutableMap().run {
            // ids that no provider reported on count as ready
            putAll((ids - keys).associateWith { true })
            filter { it.value }
        }.map {
            Pair(it.key, c0_2.OFFLINE)
        }.plus(
            sessions.filter {
                it.second == c0_2.READY_FOR_SYNC
            }
        )
        return r
    }

    override fun invoke(listener: EventListener) {
        listener.javaClass
    }
}
