/*
 * Holds one rule record from the API; since nothing is renamed with @Json, each property name is
 * also its JSON key.
 */
package cz.o2.smartbox.api.response.api

data class RuleResponse(
    val id: Long,
    val packageId: Int,
    val ruleTypeId: Int,
    val name: String,
    val instanceName: String?,
    val description: String?,
    val minCount: Int,
    val maxCount: Int,
    val supported: Boolean,
    val active: Boolean,
    val hidden: Boolean,
    val scheduled: Boolean,
    val canBeAdded: Boolean,
    val recommended: Boolean,
    val simpleDescription: String?
)
