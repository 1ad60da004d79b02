/*
 * Shows the device pairing screen. newIntent stores a booster flag in the intent, and the
 * Koin-provided view model receives that flag as its construction parameter. onCreate then renders
 * either a lock screen or the pairing content, depending on the view model's current state, and
 * wires retry back to the view model.
 */
package cz.o2.smartbox.pair.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.security.app.lock.ui.LockScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
class PairDeviceActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_PAIR_BOOSTER = "EXTRA_PAIR_BOOSTER"

        /**
         * pairBooster defaults to false, the same default used when the extra is read back.
         */
        fun newIntent(context: Context, pairBooster: Boolean = false) =
            Intent(context, PairDeviceActivity::class.java).apply {
                putExtra(EXTRA_PAIR_BOOSTER, pairBooster)
            }
    }

    val viewModel:
            PairDeviceActivityViewModel by viewModel {
        // The view model is created lazily on first access, so this reads the intent the activity
        // holds at that moment.
        parametersOf(intent.getBooleanExtra(EXTRA_PAIR_BOOSTER, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SmartboxTheme {
                Scaffold(scaffoldState = rememberScaffoldState()) {
                    val viewState = viewModel.viewState.value
                    // While locked, neither the pairing content nor its retry action is shown.
                    if (viewState.locked) {
                        LockScreen()
                    } else {
                        // tryAgain is passed as a bound reference, so retries from the content
                        // call this activity's view model.
                        PairDeviceActivityContent(viewState, viewModel::tryAgain)
                    }
                }
            }
        }
    }
}
