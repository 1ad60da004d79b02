/*
 * Holds the gateway's Smart WiFi state, which stays null when status is absent.
 */
package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.api.entity.SmartWifiStateEntity

data class GetSmartWifiResponse(val status: SmartWifiStateEntity? = null)
