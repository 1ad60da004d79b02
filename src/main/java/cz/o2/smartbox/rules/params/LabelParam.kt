/*
 * A parameter that always validates and passes its API parameter through unchanged.
 */
package cz.o2.smartbox.rules.params

import cz.o2.smartbox.api.response.api.ApiRuleParam

class LabelParam(
    override val apiParam: ApiRuleParam
) : RuleParam() {
    override fun isValid(): Boolean = true

    override fun validate(): ApiRuleParam {
        return apiParam
    }

    /**
     * Throws if values is empty, since first() needs an element.
     */
    val label: String
        get() = apiParam.values.first()

}
