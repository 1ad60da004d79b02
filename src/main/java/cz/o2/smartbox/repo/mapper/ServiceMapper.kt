/*
 * Builds a ServiceModel from a service response for a given gateway id, copying the response
 * fields and deriving the package group from the package type id.
 */
package cz.o2.smartbox.repo.mapper

import cz.o2.smartbox.api.response.api.ServiceResponse
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.enums.PackageGroup

class ServiceMapper {
    companion object {
        const val VIDEO_RECORDING = 12
        const val SMART_HOME = 11
    }

    fun map(response: ServiceResponse, gatewayId: String) =
        ServiceModel(
            id = response.id,
            packageTypeId = response.packageTypeId,
            packageGroup = response.packageTypeId.packageGroupFromType(),
            gatewayId = gatewayId,
            name = response.name,
            description = response.description,
            price = response.price,
            currency = response.currency,
            ordered = response.ordered
        )

    /**
     * Type 11 maps to SMART_HOME and type 12 to VIDEO_RECORDING; every other type id maps to OLD.
     */
    fun Int.packageGroupFromType() =
        when (this) {
            SMART_HOME -> PackageGroup.SMART_HOME
            VIDEO_RECORDING -> PackageGroup.VIDEO_RECORDING
            else -> PackageGroup.OLD
        }
}
