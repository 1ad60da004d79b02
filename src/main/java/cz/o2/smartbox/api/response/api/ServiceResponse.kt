/*
 * Describes one service; the price has no currency of its own, so the currency comes as a separate
 * string.
 */
package cz.o2.smartbox.api.response.api

data class ServiceResponse(
    val id: Int,
    val packageTypeId: Int,
    val name: String,
    val description: String,
    val price: Float,
    val currency: String,
    val ordered: Boolean
)
