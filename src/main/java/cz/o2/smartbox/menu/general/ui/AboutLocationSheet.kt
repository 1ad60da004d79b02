/*
 * Draws a fixed sheet body into the caller's column: a large map icon, a heading and a message,
 * all centred horizontally and separated by fixed gaps.
 */
package cz.o2.smartbox.menu.general.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.menu.R

/**
 * Extends ColumnScope, so it can be called only inside a Column, and that scope is what gives each
 * child the align modifier.
 */
@Composable
fun ColumnScope.AboutLocationSheet() {
    Spacer(modifier = Modifier.size(32.dp))
    // The align modifier centres the icon on its own, so the caller's column does not need centred
    // alignment.
    PrimaryIcon(
        painter = painterResource(R.drawable.ic_map_large),
        modifier = Modifier.align(Alignment.CenterHorizontally),
    )
    Spacer(modifier = Modifier.size(32.dp))
    // TextAlign.Center centres the wrapped lines, while align centres the text block itself.
    Text(
        text = stringResource(R.string.onboarding_map_disclaimer_title),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h2,
    )
    Spacer(modifier = Modifier.size(16.dp))
    Text(
        text = stringResource(R.string.onboarding_map_disclaimer_message),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
    )
    // The bottom gap is twice any other gap and closes the sheet.
    Spacer(modifier = Modifier.size(64.dp))
}
