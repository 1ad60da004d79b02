/*
 * Sends the slider's float selection to the API as a whole number, and any value passes
 * validation.
 */
package cz.o2.smartbox.rules.params

import cz.o2.smartbox.api.response.api.ApiRuleParam
import kotlin.math.roundToInt

data class SliderParam(
    override val apiParam: ApiRuleParam,
    val min: Int,
    val max: Int,
    val step: Int,
    val formatter: String,
    val selectedValue: Float
) : RuleParam() {

    override fun isValid(): Boolean {
        return true
    }

    override fun validate(): ApiRuleParam {
        // roundToInt rounds ties upward, so 2.5 is sent as "3".
        return apiParam.copy(values = setOf(selectedValue.roundToInt().toString()))
    }

}
