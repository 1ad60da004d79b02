/*
 * Closed set of three singleton operations on a rule: load, save and delete.
 */
package cz.o2.smartbox.rules.detail.viewmodel

sealed class RuleDetailAction {
    object Load : RuleDetailAction()
    object Save : RuleDetailAction()
    object Delete : RuleDetailAction()
}
