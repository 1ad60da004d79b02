/*
 * One-shot navigation events that RulesViewModel sends to its screen.
 */
package cz.o2.smartbox.rules.main.viewmodel

sealed class RulesViewEvent {
    object OpenRuleDetail : RulesViewEvent()
}
