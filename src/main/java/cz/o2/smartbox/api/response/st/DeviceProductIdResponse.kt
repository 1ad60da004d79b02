/*
 * Immutable manufacturer, product and product-type identifiers, compared field by field.
 */
package cz.o2.smartbox.api.response.st

data class DeviceProductIdResponse(
    val manufacturerId: String,
    val productId: String,
    val productType: String
)
