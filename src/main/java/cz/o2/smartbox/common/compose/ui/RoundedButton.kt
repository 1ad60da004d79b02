/*
 * Draws a full-width tappable row made of a start icon, a bold label and an end icon, either
 * inside a RoundedBox through RoundedButton or on its own through RoundedButtonContent. Every tap
 * goes through clickWithAnalytics, which gets the caller's onClick and an optional analytics name.
 * RoundedButton never passes a name, so its taps always send null.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.R
import cz.o2.smartbox.common.extensions.clickWithAnalytics

/**
 * The caller's modifier is applied to the surrounding RoundedBox, not to the inner row, so size
 * and placement settings act on the box.
 */
@Composable
fun RoundedButton(
    text: String,
    @DrawableRes startIconId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes endIconId: Int = R.drawable.ic_arrow_right
) {
    RoundedBox(
        modifier = modifier,
    ) {
        RoundedButtonContent(
            text = text,
            startIconId = startIconId,
            onClick = onClick,
            endIconId = endIconId
        )
    }
}

/**
 * Unless endIconId is given, the row ends in the right-arrow drawable, and analyticsName is null
 * unless the caller sets it.
 */
@Composable
fun RoundedButtonContent(
    text: String,
    @DrawableRes startIconId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    analyticsName: String? = null,
    @DrawableRes endIconId: Int = R.drawable.ic_arrow_right,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                onClick = clickWithAnalytics(
                    buttonName = analyticsName,
                    onClick = onClick
                )
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrimaryIcon(
            painterResource(id = startIconId),
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the label all the width left after the two 24dp icons and the 16dp
        // spacer, which keeps the end icon pinned to the right edge.
        Text(
            modifier = Modifier
                .weight(1f),
            text = text,
            fontWeight = FontWeight.Bold,
        )
        PrimaryIcon(
            painterResource(id = endIconId),
            modifier = Modifier.size(24.dp)
        )
    }
}
