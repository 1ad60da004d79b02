/*
 * Renders a numeric rule parameter as a card holding a full-width slider over the parameter's
 * min..max range, with the minimum, the current value and the maximum printed beneath it. The
 * composable keeps no state of its own: each drag reports the old parameter and a changed copy to
 * the caller. All three labels go through the parameter's formatter via the two extension
 * functions at the end of the file, and those functions turn any formatting failure into an empty
 * label.
 */
package cz.o2.smartbox.rules.detail.ui.param

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.compose.theme.SteelSoft as steelSoft
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.rules.params.SliderParam

/**
 * The thumb only moves if the caller recomposes with the new parameter it receives; ignoring the
 * callback leaves the slider stuck at the old value.
 */
@Composable
fun SliderParam(
    sliderParam: SliderParam,
    onParamChanged: (oldParam: SliderParam, newParam: SliderParam) -> Unit,
) {
    RoundedBox {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Slider
            Slider(
                modifier = Modifier.fillMaxWidth(),
                value = sliderParam.selectedValue,
                onValueChange = { onParamChanged(sliderParam, sliderParam.copy(selectedValue = it)) },
                valueRange = sliderParam.min.toFloat()..sliderParam.max.toFloat()
            )

            // Values
            Box(modifier = Modifier.fillMaxWidth()) {
                // Bounds are Ints but are shown with the same pattern as the Float value, so min 0
                // and max 30 appear in the same style as the centre value.
                Text(
                    text = sliderParam.formattedInt(sliderParam.min),
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = steelSoft
                )
                Text(
                    text = sliderParam.formattedValue(),
                    modifier = Modifier.align(Alignment.Center),
                    fontWeight = FontWeight.W700,
                    color = MaterialTheme.colors.onSurface
                )
                Text(
                    text = sliderParam.formattedInt(sliderParam.max),
                    modifier = Modifier.align(Alignment.CenterEnd),
                    color = steelSoft
                )
            }
        }
    }
}

/**
 * The Int is widened to Float so a float pattern in formatter fits the bounds as well as
 * selectedValue; any exception, such as a pattern that does not take a float argument, yields ""
 * instead of crashing composition.
 */
fun SliderParam.formattedInt(value: Int): String {
    return try {
        String.format(
            formatter,
            value.toFloat()
        )
    } catch (e: Exception) {
        ""
    }
}

/**
 * Uses the same fallback as formattedInt, so the centre label is blank whenever the pattern cannot
 * format selectedValue.
 */
fun SliderParam.formattedValue(): String {
    return try {
        String.format(
            formatter,
            selectedValue
        )
    } catch (e: Exception) {
        ""
    }
}
