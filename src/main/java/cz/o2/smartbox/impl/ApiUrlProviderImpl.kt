/*
 * Supplies backend base URLs, each read from a JVM system property on every access with a built-in
 * default. The live and time-shift stream URLs are built on top of the main API URL.
 */
package cz.o2.smartbox.impl

import cz.o2.smartbox.core.abstractions.ApiUrlProvider

object ApiUrlProviderImpl : ApiUrlProvider {
    override val apiUrl: String
        get() = System.getProperty("smartbox.apiUrl", "https://api.homecontrol.example")
    override val o2LoginApiUrl: String
        get() = System.getProperty("smartbox.o2LoginApiUrl", "https://login.homecontrol.example/cas-external/v1/")
    override val staticContentApiUrl: String get() = System.getProperty("smartbox.staticContentApiUrl", "https://support.homecontrol.example")

    override fun getStreamUrl(gatewayId: String, ssrc: Long, appId: String) =
        "$apiUrl${String.format("/stream/live/%s/%d/%s", gatewayId, ssrc, appId)}"

    /**
     * The time comes before appId: gatewayId g1, ssrc 7, appId a and time 100 give
     * /stream/timeshift/g1/7/100/a.
     */
    override fun getTimeShiftUrl(gatewayId: String, ssrc: Long, appId: String, time: Long) =
        "$apiUrl${String.format("/stream/timeshift/%s/%d/%s/%s", gatewayId, ssrc, time, appId)}"
}
