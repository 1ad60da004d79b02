/*
 * One-shot events from the available-rules screen; only rule-detail navigation exists.
 */
package cz.o2.smartbox.rules.available.viewmodel

sealed class AvailableRulesViewEvent {

    object OpenRuleDetail : AvailableRulesViewEvent()
}
