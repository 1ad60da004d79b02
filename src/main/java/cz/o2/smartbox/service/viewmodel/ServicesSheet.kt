/*
 * Closed set of sheet variants: Loading carries nothing, while each other variant wraps a
 * ServiceModel.
 */
package cz.o2.smartbox.service.viewmodel

import cz.o2.smartbox.core.db.model.ServiceModel

sealed class ServicesSheet {

    object Loading : ServicesSheet()

    /**
     * Only this variant also holds legalExpanded, which defaults to false when omitted.
     */
    data class ServiceActivate(
        val serviceModel: ServiceModel,
        val legalExpanded: Boolean = false
    ) : ServicesSheet()

    data class ServiceDeactivate(
        val serviceModel: ServiceModel
    ) : ServicesSheet()

    data class SmartHome(
        val serviceModel: ServiceModel
    ) : ServicesSheet()
}
