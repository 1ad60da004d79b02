/*
 * Holds one transducer's device, gateway and product fields plus its alarm, on/off, sensor, meter,
 * dimmer and lock child lists, and derives a pairing flag from the product identity fields.
 */
package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.core.enums.gateway.TransducerType
import java.util.Date

data class TransducerModel @JvmOverloads constructor(
    val modelId: Long,
    val deviceId: String,
    val transducerType: TransducerType?,
    val gatewayId: String,
    val name: String,
    val lastChanged: Date?,
    val batteryLevel: Int?,
    val isActive: Boolean,
    val isDil: Boolean,
    val isVirtualWeather: Boolean,
    val manufacturerId: String?,
    val productId: String?,
    val productType: String?,
    val isBlacklisted: Boolean,
    val alarms: List<AlarmModel> = listOf(),
    val onOff: List<OnOffModel> = listOf(),
    val sensors: List<SensorModel> = listOf(),
    val meters: List<MeterModel> = listOf(),
    val dimmers: List<DimmerModel> = listOf(),
    val locks: List<LockModel> = listOf()
) {
    /**
     * True when any one of the three identity fields is null; it is computed on each access rather
     * than stored.
     */
    val isWronglyPaired: Boolean get() = manufacturerId == null || productId == null || productType == null
}
