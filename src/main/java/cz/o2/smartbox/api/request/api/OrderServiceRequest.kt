/*
 * Body ordering a package type, given by numeric id, for the named gateway.
 */
package cz.o2.smartbox.api.request.api

data class OrderServiceRequest(
    val packageTypeId: Int,
    val gateway: String,
)
