/*
 * Looks up the traces stored for a session and fills each one's resource list from the resource
 * handler before returning them. The lock on the singleton keeps concurrent callers from
 * interleaving the lookup with the appends.
 */
package app.session3

import app.foreground.LaunchRegistry
import settings.ApmConfigurationProvider
import telemetry.SessionTrace
import traces.TraceCacheHandler
import traces.TraceResourceHandler

object SessionTraceProvider {
    @JvmField
    val traceConfig = TraceCacheHandler.INSTANCE
    @JvmField
    val sessionPolicy = TraceResourceHandler.INSTANCE
    @JvmField
    val sessionTracker = LaunchRegistry.getSessionTracker()
    @JvmField
    val apmConfigProvider: ApmConfigurationProvider = LaunchRegistry.getApmConfigurationProvider()
    @JvmField
    val sessionLogger = LaunchRegistry.getDebugLogger()
    fun getSessionTraces(sessionId: String): List<SessionTrace> {
        synchronized(this) {
            val configs: List<SessionTrace> = traceConfig.getTraces(sessionId)
            if (configs.isEmpty()) {
                return emptyList()
            }
            // Inside the loop, traceConfig names one trace and shadows the field of the same name.
            for (traceConfig in configs) {
                val resources = sessionPolicy.getResources(traceConfig.id)
                // Resources are appended to whatever the trace already holds, not swapped in.
                traceConfig.resources.addAll(resources)
            }
            return configs
        }
    }
}
