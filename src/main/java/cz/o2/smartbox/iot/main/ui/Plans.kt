/*
 * Renders a full-width tappable card that summarises the smart-home rules. It shows a plan icon, a
 * bold title, a smaller line that puts the activeRules count into a string resource, and a
 * trailing arrow. Tapping anywhere on the row calls open, passed through clickWithAnalytics with
 * the label "OpenRules".
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.iot.R

@Composable
fun Plans(
    activeRules: Int,
    open: () -> Unit,
) {
    RoundedBox(modifier = Modifier.fillMaxWidth()) {
        // The click modifier comes before padding, so the 16 dp padding lies inside the clickable
        // bounds and the whole row, edges included, reacts to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = clickWithAnalytics("OpenRules", onClick = open))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            PrimaryIcon(
                painter = painterResource(R.drawable.ic_plan),
                modifier = Modifier.size(42.dp)
            )

            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) gives the text column all the width left over after the icons and
            // spacers, which pushes the arrow to the far end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(id = R.string.smarthome_rules),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // activeRules is the format argument of the string resource, so a count of 3 fills
                // its placeholder with 3; zero is formatted like any other count.
                Text(
                    text = stringResource(id = R.string.smarthome_rules_active, activeRules),
                    fontSize = TextUnit(11f, TextUnitType.Sp),
                    color = MaterialTheme.colors.secondaryVariant,
                )
            }

            Spacer(modifier = Modifier.width(16.dp))
            PrimaryIcon(
                painter = painterResource(id = R.drawable.ic_arrow_right)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
