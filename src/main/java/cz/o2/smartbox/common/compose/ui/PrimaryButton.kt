/*
 * Wraps the Material Button with fixed defaults: 46 dp height, no elevation and 12 by 1 dp content
 * padding. The click handler given to Button is whatever clickWithAnalytics builds from
 * analyticsName and onClick, so each call site can attach an analytics name without changing its
 * own click code.
 */
package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.extensions.clickWithAnalytics

@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    height: Dp = 46.dp,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 12.dp,
        vertical = 1.dp
    ),
    analyticsName: String? = null,
    content: @Composable RowScope.() -> Unit
) = androidx.compose.material.Button(
    onClick = clickWithAnalytics(
        analyticsName,
        onClick = onClick
    ),
    modifier = modifier
        .height(height),
    enabled = enabled,
    elevation = null,
    contentPadding = contentPadding,
    content = content
)
