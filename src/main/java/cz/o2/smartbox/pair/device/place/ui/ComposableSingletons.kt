package cz.o2.smartbox.pair.device.place.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import cz.o2.smartbox.core.db.model.DeviceToPairType
import cz.o2.smartbox.pair.device.R
import cz.o2.smartbox.pair.device.intro.ui.deviceToPair

/**
 * Holds each composable lambda as a single shared instance, so screens and previews reuse one
 * object instead of building a new lambda on every recomposition.
 */
object `ComposableSingletons$PlaceDeviceScreenKt` {
    //Note to future developer - to understand what is going on here check how @Composable is transformed to a class

    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.device_place_booster_description_init_ar))
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.general_button_continue))
    }

    internal val lambda_3: @Composable (PaddingValues) -> Unit = {
        Column {
            // Both callbacks are empty, so buttons in this content do nothing here.
            PlaceDeviceContent(deviceToPair(DeviceToPairType.BOOSTER, "Booster"), {}, {})
        }
    }

    internal val lambda_4: @Composable () -> Unit = {
        Scaffold(content = lambda_3)
    }

    /**
     * Same layout as lambda_3, but passes a ZWAVE device; the "Booster" name is kept, so only the
     * type differs between the two previews.
     */
    internal val lambda_5: @Composable (PaddingValues) -> Unit = {
        Column {
            PlaceDeviceContent(deviceToPair(DeviceToPairType.ZWAVE, "Booster"), {}, {})
        }
    }

    /**
     * Wraps lambda_5 in a Scaffold the same way lambda_4 wraps lambda_3.
     */
    internal val lambda_6: @Composable () -> Unit = {
        Scaffold(content = lambda_5)
    }
}
