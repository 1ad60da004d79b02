/*
 * Holds two non-null strings, cs and sk; unlike LocalizedText it has no en field.
 */
package cz.o2.smartbox.api.response.st

data class UrlAsset(
    val cs: String,
    val sk: String
)
