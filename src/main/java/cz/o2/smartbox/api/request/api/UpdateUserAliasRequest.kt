/*
 * Request body carrying a single alias string under key alias.
 */
package cz.o2.smartbox.api.request.api

data class UpdateUserAliasRequest(
    val alias: String,
)
