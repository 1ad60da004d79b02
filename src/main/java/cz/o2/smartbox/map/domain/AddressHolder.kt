/*
 * Holds optional locality and address text alongside non-null longitude and latitude.
 */
package cz.o2.smartbox.map.domain

data class AddressHolder(
    val locality: String?,
    val fullAddress: String?,
    val longitude: Double,
    val latitude: Double
)
