/*
 * Body naming the product to order by its product code.
 */
package cz.o2.smartbox.api.request.api

data class OrderProductRequest(
    val productCode: String,
)
