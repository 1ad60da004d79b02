/*
 * Keeps the network device list and a selected set of strings, and both isValid and validate
 * accept a selection size from apiParam's minCount to maxCount, inclusive.
 */
package cz.o2.smartbox.rules.params

import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.rules.domain.RuleParamValidationException

data class NetworkDevicePickerParam(
    override val apiParam: ApiRuleParam,
    val networkDevices: List<NetworkDeviceModel>,
    val selectedDevices: Set<String>,
) : RuleParam() {

    /**
     * Full at exactly maxCount, e.g. max 3 with 3 selected.
     */
    fun isFull(): Boolean {
        return selectedDevices.size >= apiParam.maxCount
    }

    override fun isValid(): Boolean {
        return apiParam.minCount <= selectedDevices.size &&
                selectedDevices.size <= apiParam.maxCount
    }

    override fun validate(): ApiRuleParam {
        val isValid = apiParam.minCount <= selectedDevices.size &&
                selectedDevices.size <= apiParam.maxCount

        if (!isValid) throw RuleParamValidationException(name)
        // The selected set becomes the parameter's values.
        return apiParam.copy(
            values = selectedDevices
        )
    }
}
