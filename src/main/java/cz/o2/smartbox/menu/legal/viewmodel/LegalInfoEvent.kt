/*
 * One-shot event asking the legal-info screen to open its sheet.
 */
package cz.o2.smartbox.menu.legal.viewmodel

sealed class LegalInfoEvent {
    object OpenSheet : LegalInfoEvent()
}
