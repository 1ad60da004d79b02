/*
 * Carries one device entry as an immutable value: its id, type, product ids, image and e-shop
 * links, and intro, pairing, placement and unpairing texts, with the texts held as LocalizedText
 * and the videos as VideoAsset.
 */
package cz.o2.smartbox.api.response.st

/**
 * Fields typed with ? may be null, and productIds may be null or empty, so readers must check
 * before use.
 */
data class DeviceToPairResponse(
    val id: String,
    val deviceType: String,
    val productIds: List<DeviceProductIdResponse>?,
    val typeName: LocalizedText,
    val typeImageUrl: String,
    val introTitle: LocalizedText,
    val introDescription: LocalizedText,
    val introImageUrl: String,
    val pairDescription: LocalizedText,
    val pairTip: LocalizedText,
    val deviceTipsUrl: LocalizedText,
    val pairVideoUrl: VideoAsset?,
    val placeDescription: LocalizedText?,
    val placeVideoUrl: VideoAsset?,
    val placeTip: LocalizedText?,
    val unpairDescription: LocalizedText?,
    val eshopUrl: UrlAsset
)
