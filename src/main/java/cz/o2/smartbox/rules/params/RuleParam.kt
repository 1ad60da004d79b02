/*
 * Base for rule parameters: isValid reports validity as a boolean, while validate throws when the
 * value is invalid and otherwise returns the resulting API parameter.
 */
package cz.o2.smartbox.rules.params

import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.rules.domain.RuleParamValidationException

abstract class RuleParam {

    abstract val apiParam: ApiRuleParam

    @Throws(RuleParamValidationException::class)
    abstract fun validate(): ApiRuleParam

    abstract fun isValid(): Boolean

    val name: String
        get() = apiParam.name
}
