/*
 * Draws the body of a settings sheet for editing a name and choosing an icon, laid out as children
 * of a caller-supplied Column. It holds no state of its own: every value shown is read from the
 * sheet, and each edit or tap passes the new value together with that same sheet to a callback.
 * The caller has to turn those callbacks into a new sheet and recompose with it, or typed text and
 * icon picks will not appear. The save button hands the sheet from the latest composition to save.
 */
package cz.o2.smartbox.menu.general.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow

import cz.o2.smartbox.common.compose.ui.BoxIcon
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.common.extensions.iconId
import cz.o2.smartbox.menu.R
import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsSheet

/**
 * As a ColumnScope extension it can only be called inside a Column, which is what lets the title
 * use Modifier.align for horizontal centering.
 */
@Composable
internal fun ColumnScope.NameAndIconSheet(
    sheet: GeneralSettingsSheet.NameAndIcon,
    updateName: (String, GeneralSettingsSheet.NameAndIcon) -> Unit,
    updateIcon: (BoxIconType, GeneralSettingsSheet.NameAndIcon) -> Unit,
    save: (GeneralSettingsSheet.NameAndIcon) -> Unit,
) {
    Text(
        stringResource(R.string.menu_general_name_icon_edit_title),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.h6,
    )
    Spacer(Modifier.height(32.dp))
    Text(stringResource(R.string.menu_general_edit_name_section), style = MaterialTheme.typography.subtitle1)
    Spacer(Modifier.height(8.dp))
    RoundedBox(
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Previews the currently chosen icon, tinted with the primary color like the text
                // beside it.
                Image(
                    painterResource(sheet.icon.iconId),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
                )
                Spacer(Modifier.width(16.dp))
                // The field is controlled: it only ever shows sheet.name, so a keystroke becomes
                // visible only once updateName leads to a new sheet; weight(1f) gives it the width
                // left between the two 24dp icons and their spacers.
                BasicTextField(
                    value = sheet.name,
                    onValueChange = { updateName(it, sheet) },
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(color = MaterialTheme.colors.primary, textAlign = TextAlign.Start),
                    cursorBrush = SolidColor(MaterialTheme.colors.primary),
                )
                Spacer(Modifier.width(16.dp))
                // Clears the entered name
                Image(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { updateName("", sheet) }
                        .padding(2.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
                )
            }
        },
    )
    Spacer(Modifier.height(32.dp))
    Text(stringResource(R.string.menu_general_edit_icon_section), style = MaterialTheme.typography.subtitle1)
    Spacer(Modifier.height(8.dp))
    // Wraps the icon options onto further lines when they overflow the width, with 8dp gaps both
    // along and between rows.
    FlowRow(
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp,
    ) {
        // One option is drawn per enum constant, in declaration order, so a new BoxIconType shows
        // up here without changes; only the constant equal to sheet.icon is passed as selected.
        BoxIconType.values().forEach {
            BoxIcon(sheet.icon == it, it, { updateIcon(it, sheet) })
        }
    }
    Spacer(Modifier.height(32.dp))
    // Saves the sheet as received on the latest composition, so a name or icon edit is included
    // only after the caller has recomposed with it.
    PrimaryButton(
        onClick = { save(sheet) },
        modifier = Modifier.fillMaxWidth(),
        content = { Text(stringResource(R.string.all_save)) },
    )
    Spacer(Modifier.height(32.dp))
}
