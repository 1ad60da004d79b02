/*
 * Holds process-wide singletons, each built on first access and then reused; Kotlin's default lazy
 * is synchronized, so concurrent first reads still create one instance. The secondary store
 * receives InstabugFactory and ContextFactory as function objects rather than their results, so
 * InstabugThumbManager decides when those values are produced.
 */
package app.instabug.services

import app.bugreport.notify.NotificationRegistry
import app.incidents.DefaultIncidentLogger
import app.incidents.IncidentLogger
import app.incidents.IncidentRecorder
import com.instabug.library.util.threading.h_2
import crashcache.CrashesCacheDir
import crashcache.InstabugThumbManager
import events.EventsConfig
import storage.PrimaryStore
import kotlin.jvm.JvmStatic

object ServiceLocator {
    @JvmStatic
    val primaryStore: PrimaryStore by lazy { PrimaryStore() }
    @JvmStatic
    val secondaryStore: CrashesCacheDir by lazy {
        InstabugThumbManager(InstabugFactory, ContextFactory)
    }
    val reporter: IncidentLogger by lazy { DefaultIncidentLogger() }
    private val logger by lazy { IncidentRecorder() }
    private val executor by lazy { NotificationRegistry(h_2.c().d) }
    private val config by lazy { EventsConfig() }
}
