package cz.o2.smartbox.pair.device.signal.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.common.ActivityObserver
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.pair.device.R
import cz.o2.smartbox.pair.device.signal.viewmodel.BoosterSignalViewEvent
import cz.o2.smartbox.pair.device.signal.viewmodel.BoosterSignalViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BoosterSignalActivity : AppCompatActivity() {
    val viewModel: BoosterSignalViewModel by viewModel()

    /**
     * The Scaffold padding is ignored, so content is not inset by Scaffold bars.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    private fun BoosterSignalContent() = SmartboxTheme {
        Scaffold(
            content = { padding ->
                ScreenTracker("PairDeviceBoosterPlacement")
                val viewState = viewModel.viewState.value
                val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                Column(modifier = Modifier) {
                    ScreenTitle(
                        title = stringResource(R.string.device_place_booster_signal),
                        onBackClick = { backDispatcher?.onBackPressed() }
                    )
                    // Resolves to a BoosterSignalContent overload taking the Wi-Fi signal, not
                    // this no-argument wrapper, so it does not recurse.
                    BoosterSignalContent(viewState.wifiSignal)
                }
                if (viewState.screenState == ScreenState.LOADING) {
                    LoadingScreen()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent { BoosterSignalContent() }
        // Events are routed through ActivityObserver rather than collected here, so one-shot
        // errors reach onViewEvent tied to this activity's lifecycle.
        ActivityObserver(this, viewModel.viewEvent, ::onViewEvent)
    }

    private fun onViewEvent(viewEvent: BoosterSignalViewEvent) {
        when (viewEvent) {
            // Both error events end the screen after the toast, leaving no retry path on this
            // screen.
            BoosterSignalViewEvent.SignalError -> {
                Toast.makeText(this, R.string.ar_error_not_connected_to_wifi, Toast.LENGTH_SHORT).show()
                finish()
            }
            BoosterSignalViewEvent.UnknownError -> {
                Toast.makeText(this, R.string.general_error_unknown_text, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    companion object {
        /**
         * Takes no extras; the view model gets nothing from the intent.
         */
        fun newIntent(context: Context): Intent = Intent(
            context,
            BoosterSignalActivity::class.java
        )
    }
}
