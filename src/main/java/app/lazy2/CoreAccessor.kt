/*
 * Supplies the ANR configurations from the service locator when invoked.
 */
package app.lazy2

import locator.ServiceLocator

class CoreAccessor : () -> Any? {
    override fun invoke(): Any? {
        return ServiceLocator.anrConfigurationsProvider.value.getConfigurations()
    }
}
