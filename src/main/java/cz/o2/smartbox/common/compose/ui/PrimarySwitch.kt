package cz.o2.smartbox.common.compose.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * PrimarySwitch is a switch (Switch composable) whose checked thumb uses the theme's `onSurface` color
 * (MaterialTheme.colors.onSurface).
 * @param checked Whether this switch is checked or unchecked.
 * @param onCheckedChange called when this switch is clicked.
 * @param modifier modifier to be applied to this switch.
 * @param enabled controls the enabled state of the switch. When `false`, this component will not
 * respond to user input, and it will appear visually disabled and disabled to accessibility
 * services.
 */
@Composable
fun PrimarySwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The single positional argument to SwitchDefaults.colors is checkedThumbColor; every other
    // switch color, including the track and unchecked thumb, keeps the Material defaults. The
    // color is read from the theme at composition, so it follows light and dark themes.
    Switch(
        checked,
        onCheckedChange,
        modifier,
        enabled,
        colors = SwitchDefaults.colors(MaterialTheme.colors.onSurface)
    )
}
