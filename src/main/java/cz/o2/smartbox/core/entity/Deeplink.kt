/*
 * Closed set of deep links, each a singleton whose url is BASE plus a fixed path.
 */
package cz.o2.smartbox.core.entity

sealed class Deeplink(val url: String) {

    companion object {
        const val BASE = "https://app.example"
    }

    object SmartHome : Deeplink("$BASE/smarthome")
    object Services : Deeplink("$BASE/menu/services")
    object GeneralSettings : Deeplink("$BASE/menu/general")
}
