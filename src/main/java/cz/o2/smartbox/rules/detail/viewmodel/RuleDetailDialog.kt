/*
 * Closed set of dialogs for the rule detail screen; the three error variants each record the
 * RuleDetailAction they belong to, while the others carry a name or nothing.
 */
package cz.o2.smartbox.rules.detail.viewmodel

sealed class RuleDetailDialog {
    data class UnknownError(val action: RuleDetailAction) : RuleDetailDialog()
    data class ConnectionError(val action: RuleDetailAction) : RuleDetailDialog()
    data class RequestError(val action: RuleDetailAction) : RuleDetailDialog()
    data class MissingService(val serviceName: String) : RuleDetailDialog()
    object DeleteConfirm : RuleDetailDialog()
    data class ParamError(val paramName: String) : RuleDetailDialog()
}
