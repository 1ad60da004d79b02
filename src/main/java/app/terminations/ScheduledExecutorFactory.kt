/*
 * Function that builds a single-threaded scheduled executor whose threads come from a
 * PriorityThreadFactory named by the caller.
 */
package app.terminations

import com.instabug.library.util.threading.PriorityThreadFactory
import core.SdkContext
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class ScheduledExecutorFactory(private val receiver: SdkContext) : (String) -> ScheduledExecutorService {
    override fun invoke(name: String): ScheduledExecutorService {
        // Each invocation returns a new executor, so callers never share one.
        return Executors.newSingleThreadScheduledExecutor(PriorityThreadFactory(name))

    }
}
