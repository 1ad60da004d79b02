/*
 * Converts the device-to-pair catalog response into DeviceTypeModel entries. Texts are picked by
 * the default locale's language, and asset paths are appended to the static content base URL. The
 * e-shop link depends on whether the current gateway is a Slovak box, and known catalog ids are
 * linked to transducer types. mapResponse is a suspend function because the e-shop link queries
 * the gateway repository once per item.
 */
package cz.o2.smartbox.repo.mapper

import cz.o2.smartbox.api.response.st.DeviceProductIdResponse
import cz.o2.smartbox.api.response.st.DeviceToPairResponse
import cz.o2.smartbox.api.response.st.LocalizedText
import cz.o2.smartbox.api.response.st.UrlAsset
import cz.o2.smartbox.core.abstractions.ApiUrlProvider
import cz.o2.smartbox.core.db.model.DeviceProductId
import cz.o2.smartbox.core.db.model.DeviceToPairType
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.core.enums.gateway.TransducerType
import cz.o2.smartbox.repo.GatewayRepository
import java.util.Locale

class DeviceTypeMapper constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val gatewayRepository: GatewayRepository,
) {

    /**
     * The base and url are joined with no separator, so any slash between them must already be
     * part of one of the two strings.
     */
    private fun fillUrl(url: String?) = apiUrlProvider.staticContentApiUrl + url

    /**
     * Uses the default locale's two-letter language code, and every language other than cs or sk
     * falls back to English, for example de gives text.en.
     */
    private fun getText(text: LocalizedText): String {
        return when (Locale.getDefault().language) {
            "cs" -> text.cs
            "sk" -> text.sk
            else -> text.en
        }
    }

    // Slovak boxes get the Slovak link, all others the Czech one
    private suspend fun getUrl(urlAsset: UrlAsset): String {
        // This suspend call runs once for every mapped item, so the gateway is looked up
        // repeatedly within one mapResponse call.
        return if (gatewayRepository.getCurrentGateway().isSlovakBox) {
            urlAsset.sk
        } else {
            urlAsset.cs
        }
    }

    private fun toId(response: DeviceProductIdResponse): DeviceProductId {
        return DeviceProductId(response.manufacturerId, response.productId, response.productType)
    }

    /**
     * The match is exact and case-sensitive, and any id not listed gives a null transducerType.
     */
    private fun transducerTypeFromId(response: DeviceToPairResponse): TransducerType? {
        return when (response.id) {
            "smart_plug_fibaro" -> TransducerType.SWITCH
            "motion_sensor_fibaro" -> TransducerType.MOTION_SENSOR
            "thermostat_danfoss" -> TransducerType.THERMOSTAT
            "door_sensor" -> TransducerType.DOOR_SENSOR
            "flood_sensor" -> TransducerType.FLOOD_SENSOR
            "smoke_sensor" -> TransducerType.SMOKE_SENSOR
            "danalock" -> TransducerType.LOCK
            else -> null
        }
    }

    /**
     * The output has the same size and order as the input. A null productIds becomes an empty
     * list, and optional texts and videos stay null when absent.
     */
    suspend fun mapResponse(devicesToPairResponse: List<DeviceToPairResponse>): List<DeviceTypeModel> {
        return devicesToPairResponse.map {
            DeviceTypeModel(
                id = it.id,
                deviceType = DeviceToPairType.fromString(it.deviceType),
                productIds = it.productIds?.map { id -> toId(id) } ?: listOf(),
                typeName = getText(it.typeName),
                typeImageUrl = fillUrl(it.typeImageUrl),
                introTitle = getText(it.introTitle),
                introDescription = getText(it.introDescription),
                introImageUrl = fillUrl(it.introImageUrl),
                pairDescription = getText(it.pairDescription),
                pairTip = getText(it.pairTip),
                pairVideoUrl = it.pairVideoUrl?.static?.let { url -> fillUrl(url) },
                placeDescription = it.placeDescription?.let { text -> getText(text) },
                placeTip = it.placeTip?.let { text -> getText(text) },
                placeVideoUrl = it.placeVideoUrl?.static?.let { url -> fillUrl(url) },
                unpairDescription = it.unpairDescription?.let { text -> getText(text) },
                eshopUrl = getUrl(it.eshopUrl),
                transducerType = transducerTypeFromId(it),
                deviceTipsUrl = fillUrl(getText(it.deviceTipsUrl))
            )
        }
    }
}
