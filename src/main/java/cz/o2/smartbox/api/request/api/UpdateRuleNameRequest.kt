/*
 * Request body with one field, name, holding the new name.
 */
package cz.o2.smartbox.api.request.api

data class UpdateRuleNameRequest(
    val name: String,
)
