/*
 * Closed set of one-off view events, holding one singleton that pops the screen.
 */
package cz.o2.smartbox.rules.detail.viewmodel

sealed class RuleDetailViewEvent {
    object PopScreen : RuleDetailViewEvent()
}
