/*
 * These tests pin the string resource ids that WifiUtil returns for password and SSID input. A
 * result of 0 means there is no error.
 */
package cz.o2.smartbox.network

import org.junit.Assert.assertEquals
import org.junit.Test

class WifiUtilTest {

    @Test
    fun emptyPasswordIsRejectedUnlessTheNetworkIsOpen() {
        assertEquals(R.string.network_wifi_password_error_empty, WifiUtil.getPasswordError("", "WPA2-Personal"))
        // With the security mode "None", an empty password passes.
        assertEquals(0, WifiUtil.getPasswordError("", "None"))
    }

    @Test
    fun wepPasswordMustHaveExactly13Characters() {
        assertEquals(R.string.network_wifi_password_error_wep_wronglength, WifiUtil.getPasswordError("short", "WEP-128"))
        // Thirteen characters is exactly the WEP-128 length.
        assertEquals(0, WifiUtil.getPasswordError("abcdefghijklm", "WEP-128"))
    }

    @Test
    fun wpaPasswordMustHave8To63Characters() {
        assertEquals(R.string.network_wifi_password_error_wpa_short, WifiUtil.getPasswordError("1234567", "WPA2-Personal"))
        // Sixty-four characters is one over the limit. The mixed WPA-WPA2 mode follows the same
        // rule.
        assertEquals(R.string.network_wifi_password_error_wpa_long, WifiUtil.getPasswordError("x".repeat(64), "WPA-WPA2-Personal"))
        assertEquals(0, WifiUtil.getPasswordError("12345678", "WPA3-Personal"))
    }

    @Test
    fun ssidMustNotBeBlankNorLongerThan32Characters() {
        // Three spaces count as blank.
        assertEquals(R.string.network_wifi_name_error, WifiUtil.getSsidError("   "))
        // Thirty-three characters is one over the limit.
        assertEquals(R.string.network_wifi_name_error_too_long, WifiUtil.getSsidError("x".repeat(33)))
        assertEquals(0, WifiUtil.getSsidError("Home"))
    }
}
