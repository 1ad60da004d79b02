package cz.o2.smartbox.service.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import cz.o2.smartbox.common.compose.ui.*
import cz.o2.smartbox.service.R

/**
 * The whole sheet is clickable, so a tap anywhere closes it, not only a tap on its buttons.
 */
@Composable
internal fun OrderServiceErrorBottomSheet(confirmed: Boolean, onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClose.invoke() }
    ) {
        BottomSheetTitle(
            text = stringResource(R.string.general_bottom_sheet_failed_title)
        )
        DefaultDivider()
        BottomSheetDescription(text = stringResource(id = R.string.general_bottom_sheet_failed_text))
        // When confirmed is true, the phone number is shown as a detail row; otherwise a call
        // button is shown, and it only closes the sheet.
        when (confirmed) {
            true -> BottomSheetDetailsContract(
                key = stringResource(R.string.menu_bill_phone_title),
                value = stringResource(R.string.menu_services_phone_number)
            )
            false -> BottomSheetTertiaryButton(
                text = stringResource(R.string.general_bottom_sheet_failed_button_call),
                onClick = { onClose.invoke() }
            )
        }
        DefaultDivider()
        // The Box fills the width so the close button keeps its own alignment within the full row.
        Box(modifier = Modifier.fillMaxWidth()) {
            BottomSheetTextButton(text = stringResource(id = R.string.general_bottom_sheet_failed_button_close), onClick = onClose)
        }
    }
}
