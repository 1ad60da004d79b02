/*
 * Immutable record of one pairable device type: its kind, matching product ids, and the texts,
 * images, videos and links for intro, pairing, placement and unpairing, some of them nullable.
 */
package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.core.enums.gateway.TransducerType

/**
 * Being a data class, equality, hashing and copy cover every listed field, the product id list
 * included.
 */
data class DeviceTypeModel(
    val id: String,
    val deviceType: DeviceToPairType,
    val productIds: List<DeviceProductId>,
    val typeName: String,
    val typeImageUrl: String,
    val introTitle: String,
    val introDescription: String,
    val introImageUrl: String,
    val pairDescription: String,
    val pairTip: String,
    val deviceTipsUrl: String,
    val pairVideoUrl: String?,
    val placeDescription: String?,
    val placeVideoUrl: String?,
    val placeTip: String?,
    val unpairDescription: String?,
    val eshopUrl: String,
    val transducerType: TransducerType?,
)
