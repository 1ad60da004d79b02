/*
 * Draws a menu bottom sheet's content inside the caller's column: a close label, then a scrolling
 * body picked from the MenuSheet value. The caller supplies the PIN text, the error flag and the
 * callbacks. This function keeps no state and passes the shown sheet back through confirm.
 */
package cz.o2.smartbox.menu.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.menu.main.viewmodel.MenuSheet
import cz.o2.smartbox.security.app.R
import cz.o2.smartbox.security.app.main.ui.CreatePinSheet
import cz.o2.smartbox.security.app.main.ui.ConfirmNewPinSheet
import cz.o2.smartbox.security.app.main.ui.SheetLoading

@Composable
fun ColumnScope.MenuSheets(
    sheet: MenuSheet,
    close: () -> Unit,
    pin: String,
    pinError: Boolean,
    changePin: (String) -> Unit,
    confirm: (MenuSheet) -> Unit,
) {
    // The close label sits at the column's end, and padding follows clickable, so the padded area
    // is part of the tap target.
    Text(
        text = stringResource(id = R.string.general_button_close),
        modifier = Modifier
            .align(Alignment.End)
            .clickable(onClick = close)
            .padding(20.dp),
        color = MaterialTheme.colors.secondary,
        fontWeight = FontWeight.Bold
    )
    // The body scrolls vertically, so content taller than the sheet stays reachable.
    Column(
        Modifier
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        when (sheet) {
            MenuSheet.Loading -> SheetLoading()
            // Wrapping confirm to pass the current sheet lets one callback tell the create step
            // from the confirm step.
            MenuSheet.CreatePin -> CreatePinSheet(
                pin = pin,
                changePin = changePin,
                confirm = { confirm(sheet) },
            )
            MenuSheet.ConfirmNewPin -> ConfirmNewPinSheet(
                pin = pin,
                pinError = pinError,
                changePin = changePin,
                confirm = { confirm(sheet) },
            )
        }
    }
}
