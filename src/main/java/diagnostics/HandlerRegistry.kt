/*
 * Builds an ordered list of three configuration handlers, each taken from a different service
 * locator, and then reads a report listener. The first and third are looked up under the
 * "ConfigurationHandler" key and, when absent, are created and cached as weak references under
 * their locator's lock. The second is always newly built.
 */
package diagnostics

import app.callback.ReportListener

import configuration.FeatureConfigurationHandler

import fallback.FallbackConfigurationHandler

import handlers.ConfigurationHandlerImpl

import locks.ServiceLocator

import nonfatals.NonFatalsServiceLocator

import registry.ServiceRegistry

import settings.ConfigurationHandler

import java.lang.ref.WeakReference

class HandlerRegistry {
    val handlers: List<FeatureConfigurationHandler>
    val config: ReportListener

    init {
        val nonFatalsHandler = synchronized(NonFatalsServiceLocator::class.java) {
            var handler = NonFatalsServiceLocator.getService("ConfigurationHandler")
            if (handler == null) {
                handler = ConfigurationHandler()
                NonFatalsServiceLocator.services["ConfigurationHandler"] = WeakReference(handler)
            }
            // The unsafe cast throws if a cached service of another type is found under that key.
            handler as FeatureConfigurationHandler
        }
        val handlerImpl = synchronized(ServiceLocator.lock) {
            ConfigurationHandlerImpl()
        }
        val fallbackHandler = synchronized(ServiceRegistry.lock) {
            val services = ServiceRegistry.services
            var handler =
                (services["ConfigurationHandler"] as WeakReference<*>?)?.get() as? FeatureConfigurationHandler
            if (handler == null) {
                handler = FallbackConfigurationHandler
                services["ConfigurationHandler"] = WeakReference(handler)
            }
            handler
        }
        handlers = listOf<FeatureConfigurationHandler>(
            nonFatalsHandler,
            handlerImpl,
            fallbackHandler
        )
        config = ServiceRegistry.getReportListener()
    }
}
