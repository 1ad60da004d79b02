/*
 * Wraps a single locale string as the body of a locale update.
 */
package cz.o2.smartbox.api.request.api

data class UpdateLocaleRequest(
    val locale: String,
)
