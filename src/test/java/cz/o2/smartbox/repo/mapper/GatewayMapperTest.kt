package cz.o2.smartbox.repo.mapper

import cz.o2.smartbox.api.response.api.GatewayResponse
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.db.model.GatewayModel
import org.junit.Assert.assertEquals
import org.junit.Test

class GatewayMapperTest {

    private fun response(id: String) =
        GatewayResponse(id, null, null, null, "Box $id", null, null, "key", false, false, "cs_CZ", 3)

    /**
     * The stored row carries a serial number, an "Old" name and a Garage icon, so the asserts show
     * which side wins each field.
     */
    private fun stored(id: String) = GatewayModel(
        id, null, null, "SN-$id", "1.0", null, "Old $id", BoxIconType.Garage, 0L, "key",
        true, true, null, null, null, null, null, null, false, false, true, "cs_CZ", 0
    )

    @Test
    fun serverListsAreMergedIntoStoredGateways() {
        // "app" is both stored and app-paired, "user" is only user-paired, and "gone" is only
        // stored.
        val result = GatewayMapper().map(
            appPairedList = listOf(response("app")),
            userPairedList = listOf(response("user")),
            dbList = listOf(stored("app"), stored("gone"))
        )

        // the stored gateway is updated with the server's data but keeps what only the box reports
        val updated = result.listToUpdate.single()
        assertEquals("Box app", updated.name)
        // The stored Garage icon gives way to House, so the icon follows the server data rather
        // than the cache.
        assertEquals(BoxIconType.House, updated.icon)
        assertEquals("SN-app", updated.serialNumber)
        assertEquals(true, updated.paired)
        assertEquals(3, updated.gatewayGroupId)
        // a gateway only shared with the user is new and not paired to this app
        assertEquals(listOf("user" to false), result.listToInsert.map { it.globalId to it.paired })
        // a stored gateway missing from both lists is removed
        assertEquals(listOf("gone"), result.listToDelete.map { it.globalId })
    }
}
