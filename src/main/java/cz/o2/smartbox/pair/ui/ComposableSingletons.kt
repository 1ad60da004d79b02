package cz.o2.smartbox.pair.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.core.entity.MasterEnhanced
import cz.o2.smartbox.core.enums.AuthProvider

// Shared composable lambdas for the pair user screen
object `ComposableSingletons$PairUserScreenKt` {
    /**
     * Each entry is wrapped by composableLambdaInstance with a fixed integer key and stored once in this object, so
     * every caller shares the same lambda instance. Changing a key changes the identity the
     * composer tracks for that lambda.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(cz.o2.smartbox.pair.R.string.general_error_wifi_settings_button))
    }

    /**
     * Same shape as lambda_1, with a different string resource and key.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(cz.o2.smartbox.pair.R.string.general_button_try_again))
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(stringResource(cz.o2.smartbox.pair.R.string.general_button_try_again))
    }

    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(stringResource(cz.o2.smartbox.pair.R.string.general_error_wifi_settings_button))
    }

    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(stringResource(cz.o2.smartbox.pair.R.string.general_button_try_again))
    }

    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text(stringResource(cz.o2.smartbox.pair.R.string.general_error_wifi_settings_button))
    }

    internal val lambda_7: @Composable RowScope.() -> Unit = {
        Text(stringResource(cz.o2.smartbox.pair.R.string.general_button_try_again))
    }

    internal val lambda_8: @Composable RowScope.() -> Unit = {
        Text(stringResource(cz.o2.smartbox.pair.R.string.general_button_try_again))
    }

    /**
     * Takes a PaddingValues receiver rather than RowScope, so it can only be passed where that scope type is
     * expected, such as the content slot of Scaffold in lambda_10.
     */
    internal val lambda_9: @Composable (PaddingValues) -> Unit = {
        Column {
            // Four identical testMaster() entries are passed, so the list rendering is exercised
            // with several items.
            PairContent(
                15,
                listOf(testMaster(), testMaster(), testMaster(), testMaster()),
            )
        }
    }

    /**
     * 0xb is 11, which covers bits 1, 2 and 8. The body is skipped only when, of those bits, just
     * 2 is set and composer.skipping allows skipping.
     */
    internal val lambda_10: @Composable () -> Unit = {
        // Passes lambda_9 as the content slot. lambda_9 must therefore be initialised before
        // this property, which holds because it is declared earlier in the object.
        Scaffold(content = lambda_9)
    }

    /**
     * Same layout setup as lambda_9, but it hosts PairTimeElapsed with four test entries and an
     * empty callback.
     */
    internal val lambda_11: @Composable (PaddingValues) -> Unit = {
        Column {
            PairTimeElapsed(
                listOf(testMaster(), testMaster(), testMaster(), testMaster()),
                {},
            )
        }
    }

    internal val lambda_12: @Composable () -> Unit = {
        // Uses lambda_11 as content, which is declared above it. Moving this property above
        // lambda_11 would read an uninitialised field.
        Scaffold(content = lambda_11)
    }
    /**
     * Has no receiver parameter, unlike lambda_9 and lambda_11, so it is invoked directly with
     * only a composer and change flags.
     */
    internal val lambda_13: @Composable () -> Unit = {
        Column {
            // The title and message are passed as resource ids, not strings. Only the ids differ
            // from lambda_14.
            PairError(
                cz.o2.smartbox.pair.R.string.pair_box_error_title,
                cz.o2.smartbox.pair.R.string.pair_box_gateway_error,
                {},
            )
        }
    }

    internal val lambda_14: @Composable () -> Unit = {
        Column {
            // Same as lambda_13 except for the two string resource ids.
            PairError(
                cz.o2.smartbox.pair.R.string.pair_box_error_blacklisted_title,
                cz.o2.smartbox.pair.R.string.pair_box_error_blacklisted_text,
                {},
            )
        }
    }

    internal val lambda_15: @Composable () -> Unit = {
        Column {
            // Both callbacks are empty lambdas, so any action triggered here does nothing.
            WifiError(
                {},
                {},
            )
        }
    }

    internal val lambda_16: @Composable () -> Unit = {
        Column {
            // Same layout setup as lambda_15, hosting BoxAlreadyPaired with two empty callbacks.
            BoxAlreadyPaired(
                {},
                {},
            )
        }
    }

    internal val lambda_17: @Composable () -> Unit = {
        Column {
            // Same layout setup as lambda_15, hosting NoInternetError with two empty callbacks.
            NoInternetError(
                {},
                {},
            )
        }
    }

    internal val lambda_18: @Composable () -> Unit = {
        Column {
            // PairLoading takes no callbacks, only the modifier.
            PairLoading()
        }
    }

    internal val lambda_19: @Composable () -> Unit = {
        // The group key 693286680 and the Row measure policy differ from the other entries.
        // Both change together with the arrangement Arrangement.Start and alignment Alignment.Top used here.
        Row {
            Master(
                testMaster()
            )
            // The second entry is built inline with a null middle field and AuthProvider.O2CAS.
            // This shows a value unlike the shared testMaster() one.
            Master(
                MasterEnhanced(
                    "Alex Sample",
                    null,
                    AuthProvider.O2CAS
                )
            )
        }
    }
}
