/*
 * Stateless composables that make up a bottom sheet. Each one takes its text and callback from the
 * caller. The text pieces share a 20dp horizontal inset, so titles, descriptions and detail rows
 * line up at the same edge.
 */
package cz.o2.smartbox.service.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The pieces OrderServiceErrorBottomSheet is built from: a centred title and description, a
 * key/value row, a full-width text button and the closing text button.
 */
@Composable
internal fun BottomSheetTitle(text: String) {
    // The title uses the h2 style with 20dp on every side, so it has more space above and below
    // than the 16dp pieces under it.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h2,
    )
}

@Composable
internal fun DefaultDivider() {
    // This divider uses the theme's default thickness and colour.
    Divider()
}

@Composable
internal fun BottomSheetDescription(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        textAlign = TextAlign.Center,
    )
}

@Composable
internal fun BottomSheetDetailsContract(key: String, value: String) {
    // The row spans the sheet, so the key starts at the left inset and the value ends at the right
    // inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the key all the remaining width and pushes the value to the end; a long
        // key wraps rather than pushing the value off the row.
        Text(text = key, modifier = Modifier.weight(1f))
        Text(text = value, fontWeight = FontWeight.Bold)
    }
}

@Composable
internal fun BottomSheetTertiaryButton(text: String, onClick: () -> Unit) {
    // This button fills the width, so its whole row is the tap target.
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text = text)
    }
}

@Composable
internal fun BottomSheetTextButton(text: String, onClick: () -> Unit) {
    // Unlike the tertiary button, this one is only as wide as its bold label plus 8dp.
    TextButton(onClick = onClick, modifier = Modifier.padding(8.dp)) {
        Text(text = text, fontWeight = FontWeight.Bold)
    }
}
