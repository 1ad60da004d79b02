/*
 * Keeps a selected set of strings next to the transducer list, and both isValid and validate
 * require the selection size to lie between apiParam's minCount and maxCount, inclusive.
 */
package cz.o2.smartbox.rules.params

import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.rules.domain.RuleParamValidationException

data class DevicePickerParam(
    override val apiParam: ApiRuleParam,
    val transducers: List<TransducerModel>,
    val selectedTransducers: Set<String>,
    val maxCount: Int,
) : RuleParam() {

    /**
     * Reaching apiParam.maxCount already counts as full, e.g. max 2 with 2 selected.
     */
    fun isFull(): Boolean {
        return selectedTransducers.size >= apiParam.maxCount
    }

    override fun isValid(): Boolean {
        return apiParam.minCount <= selectedTransducers.size &&
                selectedTransducers.size <= apiParam.maxCount
    }

    override fun validate(): ApiRuleParam {
        val isValid = apiParam.minCount <= selectedTransducers.size &&
                selectedTransducers.size <= apiParam.maxCount

        if (!isValid) throw RuleParamValidationException(name)
        // The selected strings replace the parameter's values.
        return apiParam.copy(
            values = selectedTransducers
        )
    }
}
