/*
 * Immutable record of an orderable service package for a gateway, with its price and ordered
 * state.
 */
package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.core.enums.PackageGroup

data class ServiceModel(
        val id: Int,
        val packageTypeId: Int,
        val packageGroup: PackageGroup,
        val gatewayId: String,
        val name: String,
        val description: String,
        val price: Float,
        val currency: String,
        val ordered: Boolean
) {
    /**
     * Maps the currency code to a symbol; any other code, such as USD, gives an empty string.
     */
    val currencyLocalized: String
        get() = when (currency) {
            "EUR" -> "€"
            "CZK" -> "Kč"
            else -> ""
        }
}
