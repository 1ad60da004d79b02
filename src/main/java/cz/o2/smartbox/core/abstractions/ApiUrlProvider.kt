package cz.o2.smartbox.core.abstractions

/**
 * Supplies base URLs of backend services and builds live and time-shifted stream URLs from gateway
 * id, ssrc and app id.
 */
interface ApiUrlProvider {
    val apiUrl: String
    val o2LoginApiUrl: String
    val staticContentApiUrl: String
    fun getStreamUrl(gatewayId: String, ssrc: Long, appId: String): String
    fun getTimeShiftUrl(gatewayId: String, ssrc: Long, appId: String, time: Long): String
}
