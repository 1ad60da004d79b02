/*
 * Describes one rule parameter with its allowed values, count limits and optional extra data,
 * where each step pairs a label with a value.
 */
package cz.o2.smartbox.api.response.api

data class ApiRuleParam(
    val type: String,
    val name: String,
    val paramTypeId: Int,
    val values: Set<String>,
    val defaultValue: String,
    val maxCount: Int,
    val minCount: Int,
    val additionalData: AdditionalData?,
) {
    /**
     * Every field here is nullable, so any of them may be absent.
     */
    data class AdditionalData(
        val steps: List<RuleStep>?,
        val formatter: String?,
        val max: Int?,
        val min: Int?,
        val step: Int?,
    )

    data class RuleStep(
        val label: String,
        val value: String,
    )
}
