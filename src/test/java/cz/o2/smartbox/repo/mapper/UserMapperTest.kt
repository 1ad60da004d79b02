/*
 * Checks that a user whose id equals the current user id passed to mapToModel is marked as me. An
 * app mapped with its own id as the current app id is marked as this device. Its user and gateway
 * ids are taken from the mapped user.
 */
package cz.o2.smartbox.repo.mapper

import cz.o2.smartbox.api.response.api.UserAppEntity
import cz.o2.smartbox.api.response.api.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UserMapperTest {

    @Test
    fun currentUserAndThisInstallationAreMarked() {
        val me = UserEntity("user-1", "Alice", null, "+420600000000", null, "cs_CZ", true, null)
            .mapToModel("gw-1", "user-1")
        val other = UserEntity("user-2", "Bob", null, null, null, null, false, null)
            .mapToModel("gw-1", "user-1")
        val app = UserAppEntity("app-9", "user-1", "Google", "Pixel", "Phone", true, null)
            .mapToModel("app-9", me)

        assertTrue(me.isMe)
        assertFalse(other.isMe)
        assertTrue(app.isThisDevice)
        assertEquals("user-1", app.userId)
        assertEquals("gw-1", app.gatewayId)
    }
}
