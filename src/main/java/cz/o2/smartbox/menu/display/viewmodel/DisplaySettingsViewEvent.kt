/*
 * Sealed base type for display settings screen events, with no subtypes declared.
 */
package cz.o2.smartbox.menu.display.viewmodel

sealed class DisplaySettingsViewEvent
