/*
 * Holds the deep-link string constants: the link identifier, the pairing URL, and path segments
 * grouped by depth, from main menu tabs to first-level and second-level options.
 */
package cz.o2.smartbox.deeplink.viewmodel

object DeepLink {
    const val DEEP_LINK_ID = "links.homehub.example"

    const val DEEP_LINK_URL = "https://homehub.example/pair/gateway/"

    //main menu
    const val MAIN_MENU = "menu"
    const val MAIN_DASHBOARD = "dashboard"
    const val MAIN_SENSORS = "sensors"
    const val MAIN_NETWORK = "network"
    const val MAIN_ROBOT = "robot"

    //option 1 level
    const val USERS = "users"
    const val SERVICE = "service"
    const val EVENTS = "events"
    const val SETTINGS = "settings"
    const val NETWORK_O2TV = "o2tv"
    const val NETWORK_ADVANCED_SETTINGS = "advanced_settings"
    const val DESIGN = "design"
    const val CAMPAIGN = "campaign"
    const val PAIR = "pair"

    //option 2 level
    const val SETTINGS_NETWORK_DEVICES = "devices"
    const val SETTINGS_SENSORS_ADD = "add_sensor"
    const val SETTINGS_RULES_ADD = "add_rule"

    /**
     * Second-level segment under PAIR; DEEP_LINK_URL already ends with pair/gateway/.
     */
    const val PAIR_GATEWAY = "gateway"
}
