/*
 * Rule creation body with an instance name and its ApiRuleParam list; active defaults to true, so
 * rules start enabled.
 */
package cz.o2.smartbox.api.request.api

import cz.o2.smartbox.api.response.api.ApiRuleParam

class CreateRuleRequest(
    val active: Boolean = true,
    val instanceName: String,
    val params: List<ApiRuleParam>,
)
