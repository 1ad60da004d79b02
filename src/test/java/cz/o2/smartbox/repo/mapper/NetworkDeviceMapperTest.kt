/*
 * Checks how NetworkDeviceMapper compares the devices a gateway reports with stored ones and
 * splits them into insert, update and delete lists. The stored rows are made by the single-device
 * map, so they have the same shape the list map compares against. The gateway is a SMARTBOX_V2
 * model, and the expected port number depends on that.
 */
package cz.o2.smartbox.repo.mapper

import cz.o2.smartbox.api.response.gw.device.GwDeviceEntity
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.GwDeviceType
import cz.o2.smartbox.core.enums.NetworkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkDeviceMapperTest {

    private val gateway = GatewayModel(
        "gw-1", null, null, null, null, GatewayModelType.SMARTBOX_V2, "Home", BoxIconType.House, 0L, "key",
        null, null, null, null, null, null, null, null, false, false, true, "cs_CZ", 0
    )

    /**
     * key defaults to the MAC; only the box's own entry passes a different key.
     */
    private fun device(mac: String, key: String = mac, interfaceName: String, tags: String? = null) = GwDeviceEntity(
        key = key, name = "Device $mac", deviceType = GwDeviceType.COMPUTER, isActive = true,
        physAddress = mac, _interfaceName = interfaceName, tags = tags
    )

    @Test
    fun gatewayDeviceListIsSyncedWithStoredDevices() {
        val mapper = NetworkDeviceMapper()
        // copy sets a field only the stored row has, to show that the update keeps it.
        val storedLaptop = mapper.map(gateway, device("AA:00", interfaceName = "eth1"), null).copy(cameraPicture = "pic")
        val storedGone = mapper.map(gateway, device("CC:00", interfaceName = "eth2"), null)

        val result = mapper.map(
            gateway,
            listOf(storedLaptop, storedGone),
            listOf(
                device("AA:00", interfaceName = "eth3"),
                device("BB:00", interfaceName = "wl0", tags = "wan-blocked"),
                device("DD:00", key = "HGW-DD:00", interfaceName = "eth1"),
            )
        )

        val updated = result.listToUpdate.single()
        assertEquals("AA:00", updated.key)
        // LAN ports of the v2 box are numbered in reverse
        assertEquals(NetworkType.Lan(1), updated.networkTypeEnum)
        assertEquals("pic", updated.cameraPicture)
        val inserted = result.listToInsert.single()
        // The wl0 interface comes out as Wifi5, and the wan-blocked tag sets internetBlocked.
        assertEquals(NetworkType.Wifi5, inserted.networkTypeEnum)
        assertTrue(inserted.internetBlocked)
        // the box itself is never listed, and devices it no longer reports are removed
        assertEquals(listOf("CC:00"), result.listToDelete.map { it.key })
    }
}
