/*
 * Device product key of three strings; data class equality compares all three.
 */
package cz.o2.smartbox.core.db.model

data class DeviceProductId(
    val manufacturerId: String,
    val productId: String,
    val productType: String
)
