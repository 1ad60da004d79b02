/*
 * Checks that ServiceMapper gives a response with a known package type its own group, video
 * recording here, and puts one with another type in OLD.
 */
package cz.o2.smartbox.repo.mapper

import cz.o2.smartbox.api.response.api.ServiceResponse
import cz.o2.smartbox.core.enums.PackageGroup
import org.junit.Assert.assertEquals
import org.junit.Test

class ServiceMapperTest {

    @Test
    fun onlyKnownPackageTypesGetTheirOwnGroup() {
        val mapper = ServiceMapper()

        val video = mapper.map(ServiceResponse(7, 12, "Recording", "Cloud video", 99f, "CZK", true), "gw-1")
        val legacy = mapper.map(ServiceResponse(8, 3, "Old", "Old package", 49f, "CZK", false), "gw-1")

        assertEquals(PackageGroup.VIDEO_RECORDING, video.packageGroup)
        assertEquals(PackageGroup.OLD, legacy.packageGroup)
    }
}
