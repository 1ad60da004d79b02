/*
 * Draws the body of a sheet for adding a phone number, placed inside the caller's column. It keeps
 * no state of its own. It reads the current input and an optional error resource from the given
 * PhoneNumbersSheet. It reports each edit, the close tap and the continue tap through the three
 * callbacks, so the caller must pass back an updated sheet for typed text to show.
 */
package cz.o2.smartbox.users.numbers.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.compose.ui.ErrorRow
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.users.R
import cz.o2.smartbox.users.numbers.viewmodel.PhoneNumbersSheet

/**
 * The ColumnScope receiver is what lets the close label use align(Alignment.End) within the
 * caller's column.
 */
@Composable
fun ColumnScope.AddPhoneNumberSheet(
    sheet: PhoneNumbersSheet,
    close: () -> Unit,
    updateNumber: (TextFieldValue) -> Unit,
    addNumber: () -> Unit,
) {
    // Because clickable comes before padding in the chain, the 20dp padding is part of the touch
    // area.
    Text(
        text = stringResource(id = R.string.general_button_close),
        modifier = Modifier
            .align(Alignment.End)
            .clickable(onClick = close)
            .padding(20.dp),
        color = MaterialTheme.colors.primary,
        fontWeight = FontWeight.Bold,
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrimaryIcon(
            painterResource(id = R.drawable.ic_phone_number_large),
            Modifier.size(64.dp),
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.menu_user_phone_numbers_add),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.menu_user_phone_numbers_description),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(16.dp))
        RoundedBox {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field is controlled by sheet.number. The whole TextFieldValue, selection
                // included, goes to updateNumber, so the caller's copy keeps the cursor position.
                // The phone keyboard type only picks the keyboard and does not filter pasted text.
                BasicTextField(
                    value = sheet.number,
                    onValueChange = updateNumber,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = MaterialTheme.colors.primary,
                        textAlign = TextAlign.Start,
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    maxLines = 1,
                    cursorBrush = SolidColor(MaterialTheme.colors.primary),
                )
            }
        }
        // The error is a string resource id. When it is null, neither the 8dp spacer nor the row
        // is drawn, so the button sits 24dp below the field.
        sheet.error?.let {
            Spacer(modifier = Modifier.height(8.dp))
            ErrorRow(stringResource(id = it))
        }
        Spacer(modifier = Modifier.height(24.dp))
        // addNumber takes no argument, so the caller must read the number from its own state. The
        // button is enabled whatever the input.
        PrimaryButton(
            onClick = addNumber,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.general_button_continue))
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
