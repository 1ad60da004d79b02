/*
 * Maps a float index to one of the given steps and sends that step's value as the param's only
 * value.
 */
package cz.o2.smartbox.rules.params

import cz.o2.smartbox.api.response.api.ApiRuleParam
import kotlin.math.roundToInt

data class StepperParam(
    override val apiParam: ApiRuleParam,
    val steps: List<ApiRuleParam.RuleStep>,
    val selectedIndex: Float
) : RuleParam() {

    private val selectedStep: ApiRuleParam.RuleStep
        get() = steps.getOrNull(selectedIndex.roundToInt()) ?: steps.first()

    override fun isValid(): Boolean {
        return true
    }

    override fun validate(): ApiRuleParam {
        return apiParam.copy(values = setOf(selectedStep.value))
    }

}
