/*
 * Shows how strong the Wi-Fi signal is where a booster is being placed. The activity builds the
 * screen from the view state of a Koin-injected view model and draws a loading overlay while that
 * state is LOADING. It hands the view model's event stream to ActivityObserver with onViewEvent,
 * which shows a toast and closes the screen. The signal level picks the icon, colours and caption
 * in BoosterSignalContent, and BoosterSignalColumn draws five stacked bars lit up to the index
 * given by rowNumber.
 */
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
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.common.ActivityObserver
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.network.entity.WifiSignalEnum
import cz.o2.smartbox.pair.device.R
import cz.o2.smartbox.pair.device.signal.viewmodel.BoosterSignalViewEvent
import cz.o2.smartbox.pair.device.signal.viewmodel.BoosterSignalViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BoosterSignalActivity : AppCompatActivity() {
    /**
     * Resolved lazily from Koin on first access, which happens in onCreate when the event stream
     * is read.
     */
    internal val viewModel: BoosterSignalViewModel by viewModel()

    /**
     * Wraps the screen in the app theme; the back arrow goes through the back-pressed dispatcher
     * so it acts like the system back button, and stays inert if no dispatcher owner is present.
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
                    // Resolves to the top-level ColumnScope extension, not this zero-argument
                    // member, because it passes a signal and runs inside a Column.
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
        // Registered after setContent; each event from viewModel.viewEvent is passed to
        // onViewEvent.
        ActivityObserver(this, viewModel.viewEvent, ::onViewEvent)
    }

    /**
     * Both error events end the same way: a short toast with their own message, then finish()
     * closes the screen.
     */
    private fun onViewEvent(viewEvent: BoosterSignalViewEvent) {
        when (viewEvent) {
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
         * The intent carries no extras, so nothing about the booster reaches this screen through
         * it.
         */
        fun newIntent(context: Context): Intent = Intent(
            context,
            BoosterSignalActivity::class.java
        )
    }
}

/**
 * Needs ColumnScope for weight(); the two weighted spacers share the free height, centring the
 * icon, bars and caption and pushing the description towards the bottom, while verticalScroll lets
 * the content scroll when the screen is too short.
 */
@Composable
fun ColumnScope.BoosterSignalContent(
    wifiSignal: WifiSignalEnum,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .weight(weight = 1f, fill = true)
        .verticalScroll(rememberScrollState()),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Spacer(modifier = Modifier.weight(1f))
    val logo: Int
    val text: String
    val color: Color

    // Only SIGNAL_1 gets the ideal caption and primary tint; SIGNAL_LOW gets the low caption, and
    // every other level falls to the else branch, e.g. SIGNAL_3 shows ic_signal_high in the
    // secondary colour with the high caption.
    when (wifiSignal) {
        WifiSignalEnum.SIGNAL_1 -> {
            text = stringResource(R.string.device_place_booster_signal_ideal)
            color = MaterialTheme.colors.primary
            logo = R.drawable.ic_signal_ideal
        }
        WifiSignalEnum.SIGNAL_LOW -> {
            text = stringResource(R.string.device_place_booster_signal_low)
            color = MaterialTheme.colors.secondary
            logo = R.drawable.ic_signal_low
        }
        else -> {
            text = stringResource(R.string.device_place_booster_signal_high)
            color = MaterialTheme.colors.secondary
            logo = R.drawable.ic_signal_high
        }
    }
    Icon(
        modifier = Modifier.size(80.dp),
        painter = painterResource(id = logo),
        contentDescription = null,
        tint = color,
    )
    Spacer(modifier = Modifier.height(32.dp))

    BoosterSignalColumn(wifiSignal = wifiSignal)

    Spacer(modifier = Modifier.height(24.dp))

    // The caption turns primary only for the ideal level; every other level uses onSurface.
    Text(
        text = text,
        modifier = Modifier,
        color = if (wifiSignal.isIdealSignal()) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )

    Spacer(modifier = Modifier.weight(1f))

    Text(
        modifier = Modifier.padding(16.dp),
        text = stringResource(
            id = R.string.device_place_booster_description,
        ),
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * A 120 dp stack of bars between two triangle markers; the markers sit at a vertical bias of 0.22,
 * a little below the row's centre, and are primary only for the ideal level.
 */
@Composable
fun BoosterSignalColumn(wifiSignal: WifiSignalEnum) = Row {
    Icon(
        painter = painterResource(id = R.drawable.ic_triangle_right),
        contentDescription = null,
        modifier = Modifier
            .size(16.dp)
            .align(BiasAlignment.Vertical(0.22f)),
        tint = if (wifiSignal.isIdealSignal()) {
            MaterialTheme.colors.primary
        } else {
            MaterialTheme.colors.secondary
        },
    )
    Column(
        modifier = Modifier
            .width(120.dp)
            .clip(MaterialTheme.shapes.medium),
    ) {
        // Index of the highest lit bar. With SIGNAL_3 the loop lights bars 3, 2, 1 and 0 and
        // leaves bar 4 in the surface colour. SIGNAL_1 lights only the bottom two bars, and
        // SIGNAL_LOW lights just bar 0. Bar 0 is always lit because rowNumber never goes below 0.
        val rightLimit = wifiSignal.rowNumber()
        val leftLimit = 0

        // Bars are drawn from the strongest (top) down to the weakest
        for (i in 4 downTo leftLimit) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp),
                color = if (i <= rightLimit) {
                    // Lit bars use the primary colour only for the ideal signal. Every other
                    // level, even a strong one, is drawn in SteelSoft.
                    if (wifiSignal.isIdealSignal()) {
                        MaterialTheme.colors.primary
                    } else {
                        SteelSoft
                    }
                } else {
                    MaterialTheme.colors.surface
                },
            ) {}
            // Puts the 4 dp gap only between bars, so none trails after the bottom one.
            if (i != leftLimit) {
                Spacer(
                    modifier = Modifier.height(4.dp),
                )
            }
        }
    }
    Icon(
        painter = painterResource(id = R.drawable.ic_triangle_left),
        contentDescription = null,
        modifier = Modifier
            .size(16.dp)
            .align(BiasAlignment.Vertical(0.22f)),
        tint = if (wifiSignal.isIdealSignal()) {
            MaterialTheme.colors.primary
        } else {
            MaterialTheme.colors.secondary
        },
    )
}

/**
 * Each preview wraps the content in a Column because BoosterSignalContent can only be called in a
 * ColumnScope.
 */
@Preview
@Composable
fun BoosterSignalPreviewIdeal() {
    SmartboxTheme {
        Column {
            BoosterSignalContent(
                wifiSignal = WifiSignalEnum.SIGNAL_1,
            )
        }
    }
}

@Preview
@Composable
fun BoosterSignalPreviewLow() {
    SmartboxTheme {
        Column {
            BoosterSignalContent(
                wifiSignal = WifiSignalEnum.SIGNAL_LOW,
            )
        }
    }
}

@Preview
@Composable
fun BoosterSignalPreviewHigh() {
    // SIGNAL_4 stands for the levels that take the else branch in BoosterSignalContent.
    SmartboxTheme {
        Column {
            BoosterSignalContent(
                wifiSignal = WifiSignalEnum.SIGNAL_4,
            )
        }
    }
}

/**
 * Decides every primary-versus-secondary choice on this screen; no other level counts as ideal.
 */
fun WifiSignalEnum.isIdealSignal() = this == WifiSignalEnum.SIGNAL_1

/**
 * Maps a level to the index of the highest lit bar, from 0 to 4. The when has no else branch, so
 * any new WifiSignalEnum constant stops compilation here until it is given a row.
 */
fun WifiSignalEnum.rowNumber(): Int {
    return when (this) {
        WifiSignalEnum.SIGNAL_1 -> 1
        WifiSignalEnum.SIGNAL_2 -> 2
        WifiSignalEnum.SIGNAL_3 -> 3
        WifiSignalEnum.SIGNAL_4 -> 4
        WifiSignalEnum.SIGNAL_LOW -> 0
    }
}
