/*
 * Holds shared composable lambdas for a temperature schedule screen: two text labels for row
 * scopes, a column that keeps an editable TemperatureScheduleParam in state, and a Scaffold that
 * shows that column. Edits leave the TemperatureScheduleParam composable through its callback and
 * land in remembered state, which recomposes the column.
 */
package cz.o2.smartbox.rules.detail.ui.param

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.common.extensions.toSp
import cz.o2.smartbox.rules.R
import cz.o2.smartbox.rules.params.ScheduleEntity
import cz.o2.smartbox.rules.params.TemperatureScheduleParam

@Suppress("ComposableLambdaParameterNaming")
object ComposableSingletonsTemperatureScheduleParamKt {
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.smarthome_rule_thermostat_add_plan),
        )
    }
    /**
     * The font size is an 11.dp value passed through the toSp extension rather than an sp literal.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.general_button_remove),
            fontSize = 11.dp.toSp()
        )
    }
    internal var lambda_3: @Composable (PaddingValues) -> Unit = {
        Column(modifier = Modifier.padding(20.dp)) {
            // remember has no keys, so the sample param is built only on first composition and
            // later recompositions keep whatever the callback last stored.
            var param by remember {
                mutableStateOf(
                    TemperatureScheduleParam(
                        apiParam = ApiRuleParam("", "", 0, setOf(), "", 1, 1, null),
                        hotTemp = 24f,
                        coldTemp = 20.5f,
                        schedules = listOf(
                            ScheduleEntity(
                                selectedDays = setOf(),
                                changes = mapOf(2 to true),
                            ),
                            ScheduleEntity(
                                selectedDays = setOf(),
                                changes = mapOf(2 to true),
                            ),
                        )
                    )
                )
            }
            // The callback's first argument is ignored; assigning the new value to param is what
            // makes an edit show on the next recomposition.
            TemperatureScheduleParam(temperatureScheduleParam = param) { _, new ->
                param = new
            }
        }
    }
    internal var lambda_4: @Composable () -> Unit = {
        Scaffold(
            content = ComposableSingletonsTemperatureScheduleParamKt.lambda_3
        )
    }
}
