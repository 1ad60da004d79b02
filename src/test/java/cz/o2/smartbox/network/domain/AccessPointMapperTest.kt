/*
 * These tests map a fixed gateway status into a pair of access points and back into a request. The
 * status is built so that interface names and radio names cross over. This shows that the band is
 * read through each interface's radio and not from its own name.
 */
package cz.o2.smartbox.network.domain

import cz.o2.smartbox.api.entity.SecurityEntity
import cz.o2.smartbox.api.entity.WlanvapEntity
import cz.o2.smartbox.api.response.gw.GetAccessPointResponse
import cz.o2.smartbox.core.db.model.Password
import cz.o2.smartbox.core.enums.NetworkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AccessPointMapperTest {

    private val mapper = AccessPointMapper()

    /**
     * Each base entry has one interface, keyed "1", which points at the named radio.
     */
    private fun base(radio: String) =
        GetAccessPointResponse.WifiBaseEntity(null, true, true, null, mapOf("1" to GetAccessPointResponse.Intf(radio)))

    /**
     * The band string fills two fields of the radio entity.
     */
    private fun radio(band: String) = GetAccessPointResponse.WlanRadioEntity("Up", band, band)

    // wl0 sits on the 5 GHz radio and wl1 on the 2.4 GHz one, so the band comes from the radio
    private val status = GetAccessPointResponse.StatusEntity(
        base = mapOf("wl0" to base("wifi1"), "wl1" to base("wifi0")),
        wlanradio = mapOf("wifi0" to radio("2.4GHz"), "wifi1" to radio("5GHz")),
        wlanvap = mapOf(
            "wl0" to WlanvapEntity("Home5", true, SecurityEntity(null, "WPA2-Personal", null, null, "secret55"), true, true),
            "wl1" to WlanvapEntity("Home24", false, SecurityEntity(null, "WEP-128", "wepkey1234567", null, null), true, true),
        ),
    )

    @Test
    fun bandsComeFromTheRadioAndPasswordFromTheSecurityMode() {
        // The first argument becomes each access point's gatewayId.
        val pair = mapper.map("gw", status, isGuest = false)

        assertEquals(NetworkType.Wifi24, pair.accessPoint24g.type)
        // The access point's name is its wlanvap key.
        assertEquals("wl1", pair.accessPoint24g.name)
        // For WEP-128, the fourth field of SecurityEntity is the password, not the fifth one used
        // for WPA2.
        assertEquals(Password("wepkey1234567"), pair.accessPoint24g.password)
        // This comes from the second WlanvapEntity argument, which is false for wl1.
        assertEquals(false, pair.accessPoint24g.broadcastSsid)
        assertEquals(NetworkType.Wifi5, pair.accessPoint5g.type)
        assertEquals(Password("secret55"), pair.accessPoint5g.password)
        assertEquals("gw", pair.accessPoint5g.gatewayId)
    }

    @Test
    fun guestResponseMapsToGuestTypes() {
        val pair = mapper.map("gw", status, isGuest = true)

        assertEquals(NetworkType.Wifi24Guest, pair.accessPoint24g.type)
        assertEquals(NetworkType.Wifi5Guest, pair.accessPoint5g.type)
    }

    @Test
    fun requestWritesThePasswordIntoTheFieldOfItsSecurityMode() {
        val pair = mapper.map("gw", status, isGuest = false)
        // The request is keyed by the same interface names the status used.
        val request = mapper.mapToRequest(pair)

        assertEquals("wepkey1234567", request.getValue("wl1").security?.wEPKey)
        // A WEP entry carries no pass phrase.
        assertNull(request.getValue("wl1").security?.keyPassPhrase)
        assertEquals("secret55", request.getValue("wl0").security?.keyPassPhrase)
        assertEquals("Home5", request.getValue("wl0").sSID)
    }
}
