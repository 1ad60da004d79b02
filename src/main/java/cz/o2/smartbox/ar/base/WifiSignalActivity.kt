package cz.o2.smartbox.ar.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.ar.R
import cz.o2.smartbox.common.compose.theme.Steel5

@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    close: () -> Unit
) {
    // Transparent circular surface clips the ripple to a circle, so only the icon shows and the
    // background behind it stays visible.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = Color.Transparent
    ) {
        // The icon itself is the click target, so the tappable area is exactly 32dp regardless of
        // the modifier passed in.
        Icon(
            painter = painterResource(R.drawable.ic_close_circle),
            tint = Steel5,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clickable(onClick = close)
        )
    }
}
