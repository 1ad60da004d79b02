/*
 * Immutable value grouping a country code, phone prefix, Int flag and name.
 */
package cz.o2.smartbox.login

data class CodeAndCountry(
    val countryCode: String,
    val phoneCode: String,
    val countryFlag: Int,
    val countryName: String
)
