/*
 * Renders the PIN dialogs of the security settings as Compose content inside a caller's Column.
 * SecuritySheets draws a close label and a scrollable area, then picks one private sheet according
 * to the SecuritySheet value. Each sheet shows a title, a PinField bound to the caller's pin and
 * changePin, and a confirm button; all but CreatePinSheet also show an optional error row. All
 * state stays with the caller: the sheets only read pin and pinError and report edits and
 * confirmations through the lambdas. CreatePinSheet and ConfirmNewPinSheet share this layout but
 * are not reached from the dispatch in SecuritySheets, so callers place them directly.
 */
package cz.o2.smartbox.security.app.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.ui.ErrorRow
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.common.extensions.markdownResource
import cz.o2.smartbox.security.app.R
import cz.o2.smartbox.security.app.main.viewmodel.SecuritySheet
import cz.o2.smartbox.security.app.ui.PinField

/**
 * Declared on ColumnScope so the close label can align to the end of the caller's column. The
 * confirm callback receives the sheet that was on screen, so the caller can tell which step was
 * confirmed with the same PIN text, for example ConfirmBeforeChangePin versus ConfirmChangedPin.
 */
@Composable
fun ColumnScope.SecuritySheets(
    sheet: SecuritySheet,
    close: () -> Unit,
    pin: String,
    pinError: Boolean,
    changePin: (String) -> Unit,
    confirm: (SecuritySheet) -> Unit
) {
    // Because clickable comes before padding, the whole 20 dp padded area around the label reacts
    // to taps, not only the text itself.
    Text(
        text = stringResource(R.string.general_button_close),
        modifier = Modifier
            .align(Alignment.End)
            .clickable(onClick = close)
            .padding(20.dp),
        color = MaterialTheme.colors.primary,
        fontWeight = FontWeight.Bold
    )
    // Padding sits outside verticalScroll, so content scrolls between fixed side margins, and
    // rememberScrollState keeps the scroll offset across recompositions. This inner Column is also
    // the ColumnScope that the private sheets use to center their titles.
    Column(
        Modifier
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // Any SecuritySheet value not listed here leaves an empty scroll area under the close
        // label.
        when (sheet) {
            SecuritySheet.Loading -> SheetLoading()
            // Each branch wraps confirm in a lambda that fixes the current sheet, so the child
            // only sees a plain () -> Unit.
            SecuritySheet.ChangePin -> ChangePin(pin, pinError, changePin) { confirm(sheet) }
            SecuritySheet.ConfirmBeforeChangePin -> ConfirmCurrentPin(pin, pinError, changePin) { confirm(sheet) }
            SecuritySheet.ConfirmChangedPin -> ConfirmChangedPin(pin, pinError, changePin) { confirm(sheet) }
            SecuritySheet.DeactivateSecurity -> DeactivateSheet(pin, pinError, changePin) { confirm(sheet) }
            else -> {}
        }
    }
}

/**
 * Has no pinError parameter, so this sheet never shows an error row; any problem with the entered
 * PIN can only be shown by a later sheet.
 */
@Composable
fun ColumnScope.CreatePinSheet(
    pin: String,
    changePin: (String) -> Unit,
    confirm: () -> Unit
) {
    Text(
        text = stringResource(R.string.menu_security),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.h2
    )
    Spacer(Modifier.height(16.dp))
    Text(
        markdownResource(R.string.menu_security_enable_description),
        Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(32.dp))
    Text(
        markdownResource(R.string.menu_security_enable_enter_pin),
        Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(8.dp))
    PinField(pin, true, changePin)
    Spacer(Modifier.height(32.dp))
    // Confirm is enabled only once a four character PIN is entered
    PrimaryButton(confirm, Modifier.fillMaxWidth(), pin.length == 4) {
        Text(stringResource(R.string.general_button_confirm))
    }
    Spacer(Modifier.height(32.dp))
}

/**
 * Uses the confirm_pin_error text, the same string as ConfirmChangedPin, whereas
 * ConfirmCurrentPin, ChangePin and DeactivateSheet show pin_incorrect.
 */
@Composable
fun ColumnScope.ConfirmNewPinSheet(
    pin: String,
    pinError: Boolean,
    changePin: (String) -> Unit,
    confirm: () -> Unit
) {
    Text(
        text = stringResource(R.string.menu_security),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.h2
    )
    Spacer(Modifier.height(16.dp))
    Text(
        markdownResource(R.string.menu_security_enable_description),
        Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(32.dp))
    Text(
        markdownResource(R.string.menu_security_enable_confirm_pin),
        Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(8.dp))
    PinField(pin, true, changePin)
    // The 8 dp spacer sits inside the condition, so the gap above the error row appears only
    // together with the row.
    if (pinError) {
        Spacer(Modifier.height(8.dp))
        ErrorRow(stringResource(R.string.menu_security_confirm_pin_error))
    }
    Spacer(Modifier.height(32.dp))
    // Enabled only at exactly four characters: an empty pin or "123" keeps it disabled, "1234"
    // enables it, and a five-character value would disable it again.
    PrimaryButton(confirm, Modifier.fillMaxWidth(), pin.length == 4) {
        Text(stringResource(R.string.general_button_confirm))
    }
    Spacer(Modifier.height(32.dp))
}

/**
 * Shown for ConfirmBeforeChangePin, with only a title, field, error row and button and no
 * description text.
 */
@Composable
private fun ColumnScope.ConfirmCurrentPin(
    pin: String,
    pinError: Boolean,
    changePin: (String) -> Unit,
    confirm: () -> Unit
) {
    Text(
        text = stringResource(R.string.menu_security_change_current_pin_title),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.h2
    )
    Spacer(Modifier.height(16.dp))
    PinField(pin, true, changePin)
    if (pinError) {
        Spacer(Modifier.height(8.dp))
        ErrorRow(stringResource(R.string.menu_security_pin_incorrect))
    }
    Spacer(Modifier.height(32.dp))
    PrimaryButton(confirm, Modifier.fillMaxWidth(), pin.length == 4) {
        Text(stringResource(R.string.general_button_confirm))
    }
    Spacer(Modifier.height(32.dp))
}

/**
 * Shown for SecuritySheet.ChangePin; it has the same structure as ConfirmCurrentPin and differs
 * only in the title resource.
 */
@Composable
private fun ColumnScope.ChangePin(
    pin: String,
    pinError: Boolean,
    changePin: (String) -> Unit,
    confirm: () -> Unit
) {
    Text(
        text = stringResource(R.string.menu_security_change_pin_title),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.h2
    )
    Spacer(Modifier.height(16.dp))
    PinField(pin, true, changePin)
    if (pinError) {
        Spacer(Modifier.height(8.dp))
        ErrorRow(stringResource(R.string.menu_security_pin_incorrect))
    }
    Spacer(Modifier.height(32.dp))
    PrimaryButton(confirm, Modifier.fillMaxWidth(), pin.length == 4) {
        Text(stringResource(R.string.general_button_confirm))
    }
    Spacer(Modifier.height(32.dp))
}

/**
 * Shown for ConfirmChangedPin; its error row uses the confirm-pin error text, not the
 * incorrect-PIN text.
 */
@Composable
private fun ColumnScope.ConfirmChangedPin(
    pin: String,
    pinError: Boolean,
    changePin: (String) -> Unit,
    confirm: () -> Unit
) {
    Text(
        text = stringResource(R.string.menu_security_change_confirm_pin_title),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.h2
    )
    Spacer(Modifier.height(16.dp))
    PinField(pin, true, changePin)
    if (pinError) {
        Spacer(Modifier.height(8.dp))
        ErrorRow(stringResource(R.string.menu_security_confirm_pin_error))
    }
    Spacer(Modifier.height(32.dp))
    PrimaryButton(confirm, Modifier.fillMaxWidth(), pin.length == 4) {
        Text(stringResource(R.string.general_button_confirm))
    }
    Spacer(Modifier.height(32.dp))
}

/**
 * The only dispatched sheet with a markdown description between title and field, which places the
 * field 32 dp below that text.
 */
@Composable
private fun ColumnScope.DeactivateSheet(
    pin: String,
    pinError: Boolean,
    changePin: (String) -> Unit,
    confirm: () -> Unit
) {
    Text(
        text = stringResource(R.string.menu_security_deactivation_title),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.h2
    )
    Spacer(Modifier.height(16.dp))
    Text(
        markdownResource(R.string.menu_security_deactivation_description),
        Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(32.dp))
    PinField(pin, true, changePin)
    if (pinError) {
        Spacer(Modifier.height(8.dp))
        ErrorRow(stringResource(R.string.menu_security_pin_incorrect))
    }
    Spacer(Modifier.height(32.dp))
    PrimaryButton(confirm, Modifier.fillMaxWidth(), pin.length == 4) {
        Text(stringResource(R.string.general_button_confirm))
    }
    Spacer(Modifier.height(32.dp))
}

/**
 * Not a ColumnScope extension, so it can be placed in any layout; the Box fills the width and
 * centers a 90 dp SmartBoxLoading inside 48 dp of padding on every side.
 */
@Composable
fun SheetLoading() {
    Box(
        Modifier
            .padding(48.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        SmartBoxLoading(Modifier.size(90.dp))
    }
}
