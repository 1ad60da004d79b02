/*
 * Renders a generic single-choice picker: a bordered row showing itemToText(selected) with a
 * status icon, and a DropdownMenu of every item that opens when the row is tapped. Whether the
 * menu is open lives only in this composable. The selection stays with the caller, who must update
 * selected from onSelected before the box shows the new choice.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.LocalExtraColors

/**
 * Shows the selected item in a rounded box and opens a menu of all items on tap. The trailing icon
 * follows inputStatus like NameEditRow: a loader while LOADING (the box takes no taps then), a
 * green check on SUCCESS and an error-coloured border on ERROR.
 */
@Composable
fun <T> Dropdown(
    selected: T,
    onSelected: (T) -> Unit,
    items: List<T>,
    itemToText: @Composable (T) -> String,
    inputStatus: InputStatus,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Remembered per composition, so the menu starts closed again whenever Dropdown re-enters the
    // composition.
    var expanded by remember { mutableStateOf(false) }
    // as wide as its caller makes it, else as its text and icon
    Box(modifier = modifier.width(IntrinsicSize.Max)) {
        RoundedBox(
            modifier = Modifier.fillMaxWidth(),
            background = Color.Transparent,
            border = if (inputStatus == InputStatus.ERROR) MaterialTheme.colors.error else LocalExtraColors.current.borderColor,
        ) {
            // clickable comes before padding, so the tap and ripple area includes the 16 by 12 dp
            // padding.
            Row(
                modifier = Modifier
                    .clickable(enabled = enabled && inputStatus != InputStatus.LOADING) { expanded = true }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text all the width left after the 24 dp icon, which keeps
                // the icon at the end of the row.
                Text(text = itemToText(selected), modifier = Modifier.weight(1f))
                // Every status other than LOADING and SUCCESS, ERROR included, shows the arrow;
                // ERROR shows only through the border colour.
                when (inputStatus) {
                    InputStatus.LOADING -> SmartBoxLoading(modifier = Modifier.size(24.dp))
                    InputStatus.SUCCESS -> Icon(Icons.Default.Check, null, Modifier.size(24.dp), tint = Green)
                    else -> Icon(Icons.Default.ArrowDropDown, null, Modifier.size(24.dp))
                }
            }
        }
        // The menu anchors to the surrounding Box. Tapping outside it calls onDismissRequest,
        // which only closes the menu.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each item closes the menu before calling onSelected, and it calls onSelected even
            // for the item that is already selected.
            items.forEach { item ->
                DropdownMenuItem(onClick = { expanded = false; onSelected(item) }) {
                    Text(text = itemToText(item))
                }
            }
        }
    }
}
