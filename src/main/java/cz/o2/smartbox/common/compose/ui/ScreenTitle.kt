/*
 * Shows a one-line bold screen title, with a back arrow and a back label in front of it when a
 * back handler is passed. Whether onBackClick is null alone decides if the back controls appear,
 * and the title takes whatever width the row has left. The preview draws both forms under the app
 * theme.
 */
package cz.o2.smartbox.common.compose.ui

import android.annotation.SuppressLint

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.R
import cz.o2.smartbox.common.compose.theme.SmartboxTheme

@Composable
fun ScreenTitle(
    title: String,
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the arrow image below is clickable. The back label next to it shows text but does
        // not react to taps.
        if (onBackClick != null) {
            // size(32dp) comes before padding(4dp), so the icon draws at 24dp inside a 32dp box,
            // and clickable follows the padding. The interaction source sits in remember so one
            // instance lasts across recompositions, and the unbounded ripple can spread past the
            // icon bounds.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_left),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(4.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = { onBackClick() }
                    ),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.primary)
            )
            Text(stringResource(R.string.general_button_back), color = MaterialTheme.colors.primary)
        }
        // weight(1f) together with maxLines = 1 and the ellipsis keeps a long title to a single
        // line that is cut short, instead of wrapping or pushing into the back controls.
        Text(
            style = MaterialTheme.typography.h2,
            modifier = Modifier
                .weight(1f)
                .padding(8.dp),
            text = title,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The suppression covers the Scaffold content lambda, which ignores its padding parameter.
 */
@Preview
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ScreenTitlePreview() {
    SmartboxTheme {
        Scaffold {
            Column {
                ScreenTitle("Screen title")
                // The trailing empty lambda is a non-null onBackClick, so this second row shows
                // the back arrow and label.
                ScreenTitle("Screen title") { }
            }
        }
    }
}
