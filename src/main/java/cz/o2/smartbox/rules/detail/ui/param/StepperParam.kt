/*
 * Renders a discrete choice as a card with a slider that snaps to one position per entry in steps,
 * plus a row of evenly spaced labels for those entries. The slider's value is the selected index
 * as a Float, and every change is passed to the caller as the old parameter and a copy with the
 * new index. The label matching the rounded index is drawn in the surface colour and the rest in a
 * softer colour, with the colour change animated.
 */
package cz.o2.smartbox.rules.detail.ui.param

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.compose.theme.SteelSoft as steelSoft
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.rules.params.StepperParam

import kotlin.math.roundToInt

@Composable
fun StepperParam(
    stepperParam: StepperParam,
    onParamChanged: (oldParam: StepperParam, newParam: StepperParam) -> Unit,
) {
    RoundedBox {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)) {

            // Slider
            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                // Positions are the indices 0..size-1, and size-2 intermediate stops plus the two
                // ends give exactly one stop per entry; for example, 5 entries give the range 0..4
                // with 3 stops. The steps argument must not be negative, so at least two entries
                // are needed.
                Slider(
                    modifier = Modifier.fillMaxWidth(),
                    value = stepperParam.selectedIndex,
                    onValueChange = { onParamChanged(stepperParam, stepperParam.copy(selectedIndex = it)) },
                    steps = stepperParam.steps.size - 2,
                    valueRange = 0f..(stepperParam.steps.size - 1).toFloat()
                )
            }

            // Labels
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // selectedIndex is a Float, so it is rounded before comparing; for example, 2.4
                // highlights label 2.
                stepperParam.steps.forEachIndexed { index, step ->
                    val color = if (index == stepperParam.selectedIndex.roundToInt()) {
                        MaterialTheme.colors.onSurface
                    } else {
                        steelSoft
                    }
                    // A label fades between the two colours when the selection moves onto or off
                    // it, instead of switching at once.
                    val textColor by animateColorAsState(color)

                    // Each label takes an equal share of the row width
                    Text(
                        text = step.label,
                        modifier = Modifier.weight(1f),
                        color = textColor,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
