/*
 * Shared network constants: header names, the gateway content type, the login service URL, and
 * timeouts in seconds that RetrofitFactory applies to its clients.
 */
package cz.o2.smartbox.api

object NetworkConfig {
    const val SMARTBOX_PUBLIC_KEY_HEADER = "X-smartbox-public-key"
    const val PLATFORM_ANDROID = "android"
    const val LOCALE_HEADER = "User-Locale"
    /**
     * The getter rereads the system property on each access and falls back to the default when it
     * is unset.
     */
    val LOCAL_GW_ADDRESS: String get() = System.getProperty("smartbox.localGwAddress", "https://gateway.homeportal.example")
    val LOCAL_GW_ADDRESS_NON_SSL: String get() = System.getProperty("smartbox.localGwAddressNonSsl", "http://gateway.homeportal.example")
    const val GATEWAY_CONTENT_TYPE = "application/x-sah-ws-4-call+json"

    const val API_TIMEOUT = 30L
    const val API_LONG_TIMEOUT = 60L
    const val CONNECTION_TIMEOUT = 3L
    const val GATEWAY_TIMEOUT = 40L

    const val O2_LOGIN_SERVICE = "https://login.homeportal.example/"
}
