/*
 * Validates Wi-Fi input against WifiConstants and picks a default security mode by gateway model;
 * each validator returns the resource ID of the first failed rule, or 0 if the input passes.
 */
package cz.o2.smartbox.network

import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.enums.GatewayModelType

object WifiUtil {
    fun getDefaultSecurityMode(gatewayModel: GatewayModel): String {
        return if (gatewayModel.model == GatewayModelType.SMARTBOX_V2) {
            WifiConstants.WPA2_WPA3_PERSONAL
        } else {
            WifiConstants.WPA2_PERSONAL
        }
    }

    /**
     * Returns a resource ID of error message or 0 if everything is OK.
     */
    fun getPasswordError(password: String, security: String): Int {
        // An empty password fails unless security is "none" in any letter case, so an empty WPA
        // password reports empty rather than too short.
        return if (password.isEmpty() && !security.equals("none", ignoreCase = true)) {
            R.string.network_wifi_password_error_empty
        } else if ((security.equals(WifiConstants.WEP_128, ignoreCase = true) ||
                    security.equals("WEP-128iv", ignoreCase = true)) &&
            password.length != WifiConstants.WEP_128_LENGTH
        ) {
            R.string.network_wifi_password_error_wep_wronglength
        } else if (security.startsWith("WPA")) {
            if (password.length < WifiConstants.WPA_MIN_LENGTH) {
                R.string.network_wifi_password_error_wpa_short
            } else if (password.length > WifiConstants.WPA_MAX_LENGTH) {
                R.string.network_wifi_password_error_wpa_long
            } else {
                0
            }
        } else {
            0
        }
    }

    /**
     * Returns a resource ID of error message or 0 if everything is OK.
     */
    fun getSsidError(ssid: String): Int {
        // Names made only of whitespace fail, but the length limit counts the untrimmed string, so
        // 33 characters fail even if some are spaces.
        return if (ssid.trim().isEmpty()) {
            R.string.network_wifi_name_error
        } else if (ssid.length > WifiConstants.SSID_MAX_LENGTH) {
            R.string.network_wifi_name_error_too_long
        } else {
            0
        }
    }
}
