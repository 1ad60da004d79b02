/*
 * Four singleton objects of one sealed type name the operations of the general settings screen.
 */
package cz.o2.smartbox.menu.general.viewmodel

internal sealed class GeneralSettingsAction {

    object Load : GeneralSettingsAction()
    object FactoryReset : GeneralSettingsAction()
    object Reboot : GeneralSettingsAction()
    object SaveNameAndIcon : GeneralSettingsAction()
}
