package cz.o2.smartbox.menu.display.ui

import cz.o2.smartbox.menu.display.viewmodel.DisplaySettingsDialog

// Confirm action of the dark LCD dialog, applies the brightness held by the dialog
internal fun confirmDarkLcdAction(
    confirmDarkLcd: (Int) -> Unit,
    dialog: DisplaySettingsDialog.ConfirmDarkLcd,
): () -> Unit = {
    confirmDarkLcd(dialog.brightness)
}
