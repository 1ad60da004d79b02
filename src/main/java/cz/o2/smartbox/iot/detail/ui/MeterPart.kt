/*
 * Renders one meter as a detail row: a label, the value with its unit, and a calculator icon. The
 * label comes from toName, which maps the meter's type to a string resource. For electric meters
 * the subtype also picks the resource. When the type is null, toName uses the meter's own name
 * instead. MeterPartPreview draws four sample rows, one for each label branch.
 */
package cz.o2.smartbox.iot.detail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.core.db.model.MeterModel
import cz.o2.smartbox.core.enums.gateway.MeterSubtype
import cz.o2.smartbox.core.enums.gateway.MeterType
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.util.valueAndUnit

@Composable
internal fun MeterPart(
    meterModel: MeterModel
) {
    // Padding is 16dp horizontally and 12dp vertically, and children are centred vertically so the
    // texts line up with the 24dp icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label whatever width is left after the value and icon are measured.
        // This pushes those two to the end of the row, so the label is what gets squeezed.
        Text(
            text = meterModel.toName(),
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = meterModel.valueAndUnit
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The icon is decorative: with a null contentDescription, accessibility services read only
        // the two texts.
        Icon(
            painter = painterResource(R.drawable.ic_calculator),
            modifier = Modifier
                .size(24.dp),
            contentDescription = null
        )
    }
}

@Preview
@Composable
internal fun MeterPartPreview() {
    // Every sample has an empty name, so each row shows a resource label. ELECTRIC with a null
    // subtype reads as meter_type_power, HIGH and LOW give the two rate labels, and WATER gives
    // meter_type_water.
    Column {
        MeterPart(
            meterModel = MeterModel(
                id = "id",
                name = "",
                transducerId = 0,
                value = 2500,
                factor = 1,
                unit = "W",
                type = MeterType.ELECTRIC,
                subtype = null
            )
        )
        MeterPart(
            meterModel = MeterModel(
                id = "id",
                name = "",
                transducerId = 0,
                value = 2500,
                factor = 1,
                unit = "W",
                type = MeterType.ELECTRIC,
                subtype = MeterSubtype.HIGH
            )
        )
        MeterPart(
            meterModel = MeterModel(
                id = "id",
                name = "",
                transducerId = 0,
                value = 2500,
                factor = 1,
                unit = "W",
                type = MeterType.ELECTRIC,
                subtype = MeterSubtype.LOW
            )
        )
        MeterPart(
            meterModel = MeterModel(
                id = "id",
                name = "",
                transducerId = 0,
                value = 269,
                factor = 1,
                unit = "L",
                type = MeterType.WATER,
                subtype = null
            )
        )
    }
}

@Composable
internal fun MeterModel.toName(): String {
    // 0 means there is no type specific name, the meter's own name is used instead
    val meterTypeName = remember(this) {
        when (type) {
            // Electric meters are split by tariff subtype, and any subtype other than HIGH or LOW,
            // including null, falls back to the power label.
            MeterType.ELECTRIC -> when (subtype) {
                MeterSubtype.HIGH -> R.string.meter_type_electric_high_rate
                MeterSubtype.LOW -> R.string.meter_type_electric_low_rate
                else -> R.string.meter_type_power
            }
            MeterType.GAS -> R.string.meter_type_gas
            MeterType.WATER -> R.string.meter_type_water
            MeterType.GENERIC -> R.string.meter_type_generic
            null -> 0
        }
    }
    // stringResource is composable, so it cannot run inside remember's lambda. Only the id is
    // cached, and the text is resolved here on each composition.
    return if (meterTypeName != 0) stringResource(meterTypeName) else name
}
