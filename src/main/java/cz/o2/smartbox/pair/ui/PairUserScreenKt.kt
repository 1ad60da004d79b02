/*
 * Shows the box-pairing screen: a title with an optional back action, then one body picked from
 * the view model's current screen state, such as a loading spinner, a countdown with the list of
 * masters, several error layouts or a time-elapsed view. One-shot view events from the view model
 * are collected and turned into router navigation calls. Every "try again" button calls startPair
 * on the view model, and every settings button opens Wi-Fi settings through the router. The body
 * composables extend ColumnScope so they can claim the height left below the title, which is why
 * the screen and every preview call them inside a Column.
 */
package cz.o2.smartbox.pair.ui

import android.annotation.SuppressLint

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode

import cz.o2.smartbox.common.compose.theme.Dimensions
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.common.compose.ui.TimerAnimation
import cz.o2.smartbox.common.extensions.OnlineImage
import cz.o2.smartbox.common.extensions.listResource
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.entity.MasterEnhanced
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.pair.R
import cz.o2.smartbox.pair.viewmodel.PairScreenState
import cz.o2.smartbox.pair.viewmodel.PairUserViewModel
import cz.o2.smartbox.pair.viewmodel.PairViewEvent

import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

/**
 * Resolves the view model and router from Koin, forwards navigation events and renders one body
 * for the current state. onBack is handed unchanged to ScreenTitle.
 */
@Composable
fun PairUserScreen(
    onBack: (() -> Unit)?,
) {
    ScreenTracker("PairBox")
    val context = LocalContext.current
    // Koin's getViewModel returns the ViewModel held by the current ViewModelStoreOwner, so the
    // same instance and its state survive recomposition. get() resolves the router from the Koin
    // graph.
    val viewModel: PairUserViewModel = getViewModel()
    val router: FeatureRouter = get()

    // Collection runs in a coroutine for as long as this screen stays in composition and is
    // cancelled when it leaves. It restarts only if viewEvent yields a different object. Events
    // other than the two matched below are ignored.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect {
            when (it) {
                PairViewEvent.OpenOnBoarding -> router.openOnBoard()
                PairViewEvent.OpenMain -> router.openMain()
                else -> Unit
            }
        }
    }

    // One snapshot of the view state feeds the whole body, so screenState, countdown and
    // mastersList are all read from the same value.
    val state = viewModel.viewState.value
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        ScreenTitle(
            title = stringResource(R.string.pair_box_title),
            onBackClick = onBack,
        )
        // Exactly one body is drawn under the title. Error carries the string resource ids for its
        // texts, and any state not listed falls to the else branch and leaves only the title
        // visible.
        when (val screenState = state.screenState) {
            PairScreenState.Loading -> PairLoading()
            PairScreenState.Content -> PairContent(state.countdown, state.mastersList)
            is PairScreenState.Error -> PairError(
                errorTitleId = screenState.textResTitle,
                errorTextId = screenState.textResBody,
                tryAgain = { viewModel.startPair() },
            )
            PairScreenState.TimeElapsed -> PairTimeElapsed(
                state.mastersList,
                tryAgain = { viewModel.startPair() },
            )
            PairScreenState.WifiError -> WifiError(
                tryAgain = { viewModel.startPair() },
                openSettings = { router.openWifiSettings(context) },
            )
            // ConnectionError shares this branch, so it shows the already-paired texts with both
            // the Wi-Fi settings and retry buttons.
            PairScreenState.BoxAlreadyPaired,
            PairScreenState.ConnectionError,
            -> BoxAlreadyPaired(
                tryAgain = { viewModel.startPair() },
                openSettings = { router.openWifiSettings(context) },
            )
            else -> Unit
        }
    }
}

/**
 * weight(1f) needs the ColumnScope receiver and gives this body the height left below the title.
 * verticalScroll comes after it, so content taller than that space scrolls instead of being cut
 * off. padding comes last, so the 20dp inset scrolls along with the content.
 */
@Composable
fun ColumnScope.PairLoading() {
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        Spacer(modifier = Modifier.height(48.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_smart_box),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(60.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            SmartBoxLoading(Modifier.size(90.dp))
        }
    }
}

/**
 * Generic error layout whose title and body come from the resource ids in the Error state. It
 * offers a single retry button, with the same modifier chain as PairLoading but with its content
 * centered.
 */
@Composable
fun ColumnScope.PairError(
    @StringRes errorTitleId: Int,
    @StringRes errorTextId: Int,
    tryAgain: () -> Unit,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_error_large),
            contentDescription = null,
            modifier = Modifier.size(Dimensions.errorImageSize),
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(errorTitleId),
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(errorTextId),
            style = MaterialTheme.typography.h3,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        PrimaryButton(
            onClick = tryAgain,
            modifier = Modifier.fillMaxWidth(1f),
            analyticsName = "TryAgain",
        ) {
            Text(text = stringResource(id = R.string.general_try_again))
        }
    }
}

/**
 * Follows the error layout but adds a start-aligned instruction text and a settings button above
 * retry. The error image is taken from the common module's R, not this module's R.
 */
@Composable
fun ColumnScope.WifiError(
    tryAgain: () -> Unit,
    openSettings: () -> Unit,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = cz.o2.smartbox.common.R.drawable.ic_error_large),
            contentDescription = null,
            modifier = Modifier.size(Dimensions.errorImageSize),
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.general_error_wifi_title),
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.general_error_wifi_text),
            style = MaterialTheme.typography.h3,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = listResource(R.string.general_error_wifi_description_android),
            textAlign = TextAlign.Start,
            lineHeight = 28.sp,
        )
        Spacer(modifier = Modifier.height(32.dp))
        SecondaryButton(
            onClick = openSettings,
            modifier = Modifier.fillMaxWidth(1f),
            analyticsName = "OpenWifiSettings",
        ) {
            Text(text = stringResource(id = R.string.general_open_wifi_settings))
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Every retry button in this file passes the same "TryAgain" analytics name, so presses
        // from different error layouts carry the same label.
        PrimaryButton(
            onClick = tryAgain,
            modifier = Modifier.fillMaxWidth(1f),
            analyticsName = "TryAgain",
        ) {
            Text(text = stringResource(id = R.string.general_try_again))
        }
    }
}

/**
 * Same two-button layout as WifiError, with its own image and texts and no instruction list.
 */
@Composable
fun ColumnScope.NoInternetError(
    tryAgain: () -> Unit,
    openSettings: () -> Unit,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_no_internet),
            contentDescription = null,
            modifier = Modifier.size(Dimensions.errorImageSize),
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.pair_box_error_internet_title),
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.pair_box_error_internet_text),
            style = MaterialTheme.typography.h3,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        SecondaryButton(
            onClick = openSettings,
            modifier = Modifier.fillMaxWidth(1f),
            analyticsName = "OpenWifiSettings",
        ) {
            Text(text = stringResource(id = R.string.general_open_wifi_settings))
        }
        Spacer(modifier = Modifier.height(8.dp))
        PrimaryButton(
            onClick = tryAgain,
            modifier = Modifier.fillMaxWidth(1f),
            analyticsName = "TryAgain",
        ) {
            Text(text = stringResource(id = R.string.general_try_again))
        }
    }
}

/**
 * timer is passed straight to TimerAnimation, so the animation reflects whatever countdown value
 * the latest state carried when this recomposed.
 */
@Composable
fun ColumnScope.PairContent(
    timer: Int,
    masters: List<MasterEnhanced>,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(80.dp))
        TimerAnimation(timer)
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.pair_box_header_master),
            fontSize = 21.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.pair_box_confirm_limit),
        )
        Spacer(modifier = Modifier.height(32.dp))

        // Masters wrap onto new lines when a line is full, and each line is centered. With each
        // Master cell 110dp wide, a 360dp-wide screen minus 2 × 20dp padding leaves 320dp, which
        // fits two cells per line (220dp) but not three (330dp). An empty list draws nothing here.
        FlowRow(
            modifier = Modifier.fillMaxWidth(1f),
            mainAxisSize = SizeMode.Expand,
            mainAxisAlignment = MainAxisAlignment.Center,
            crossAxisSpacing = 16.dp
        ) {
            masters.forEach {
                Master(masterEnhanced = it)
            }
        }
    }
}

/**
 * Reuses the master list from PairContent, but a time-elapsed heading with a taller 140dp top
 * spacer replaces the timer. A retry button follows the list.
 */
@Composable
fun ColumnScope.PairTimeElapsed(
    masters: List<MasterEnhanced>,
    tryAgain: () -> Unit,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(140.dp))
        Text(
            text = stringResource(R.string.pair_box_error_time_elapsed),
            fontSize = 21.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.pair_box_confirm_limit),
        )
        Spacer(modifier = Modifier.height(32.dp))

        FlowRow(
            modifier = Modifier.fillMaxWidth(1f),
            mainAxisSize = SizeMode.Expand,
            mainAxisAlignment = MainAxisAlignment.Center,
            crossAxisSpacing = 16.dp
        ) {
            masters.forEach {
                Master(masterEnhanced = it)
            }
        }

        Spacer(modifier = Modifier.height(32.dp))
        PrimaryButton(
            onClick = tryAgain,
            modifier = Modifier.fillMaxWidth(1f),
            analyticsName = "TryAgain",
        ) {
            Text(text = stringResource(id = R.string.general_try_again))
        }
    }
}

/**
 * A fixed 110dp-wide cell with an avatar, a provider badge and the alias. The fixed width is what
 * FlowRow uses to decide how many cells fit per line.
 */
@Composable
fun Master(
    masterEnhanced: MasterEnhanced,
) {
    Column(
        modifier = Modifier.width(110.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val picture = masterEnhanced.pictureUrl
        // The provider badge is drawn over the bottom end corner of the avatar
        Box(contentAlignment = Alignment.BottomEnd) {
            // Without a picture URL, a generic user icon of the same imageSize is shown, so cells
            // line up either way. With a URL, the circular surface's error color shows wherever
            // the online image draws nothing.
            if (picture != null) {
                Surface(
                    modifier = Modifier.size(Dimensions.imageSize),
                    shape = CircleShape,
                    color = MaterialTheme.colors.error,
                ) {
                    OnlineImage(
                        picture,
                        Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                    )
                }
            } else {
                PrimaryIcon(
                    painterResource(id = R.drawable.ic_user),
                    Modifier
                        .size(Dimensions.imageSize)
                )
            }

            Image(
                painter = painterResource(id = masterEnhanced.identityProvider.providerImage),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp),
            )
        }
        // The alias is limited to two lines and ellipsized, so long names keep every cell to a
        // bounded height.
        Text(
            modifier = Modifier.padding(
                bottom = 4.dp
            ),
            text = masterEnhanced.alias,
            fontSize = 11.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Maps an auth provider to its badge drawable. FACEBOOK, GOOGLE and APPLE get their own drawables,
 * and any other value falls back to the default provider drawable.
 */
val AuthProvider.providerImage: Int
    get() = when (this) {
        AuthProvider.FACEBOOK -> R.drawable.ic_provider_fb
        AuthProvider.GOOGLE -> R.drawable.ic_provider_google
        AuthProvider.APPLE -> R.drawable.ic_provider_apple
        else -> R.drawable.ic_provider_o2
    }

@Composable
fun ColumnScope.BoxAlreadyPaired(
    tryAgain: () -> Unit,
    openSettings: () -> Unit,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_error_large),
            contentDescription = null,
            modifier = Modifier.size(Dimensions.errorImageSize),
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.pair_box_error_already_paired_title),
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.pair_box_error_already_paired_text),
            style = MaterialTheme.typography.h3,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(32.dp))

        SecondaryButton(
            onClick = openSettings,
            modifier = Modifier.fillMaxWidth(1f),
            analyticsName = "OpenWifiSettings",
        ) {
            Text(text = stringResource(id = R.string.general_open_wifi_settings))
        }

        Spacer(modifier = Modifier.height(8.dp))

        PrimaryButton(
            onClick = tryAgain,
            modifier = Modifier.fillMaxWidth(1f),
            analyticsName = "TryAgain",
        ) {
            Text(text = stringResource(id = R.string.general_try_again))
        }
    }
}


/**
 * The lint suppression is needed because the Scaffold content lambda ignores the padding it is
 * given. The Czech locale renders the cs string resources.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(locale = "cs", showBackground = true)
@Composable
fun PairContentPreview() {
    SmartboxTheme {
        Scaffold {
            Column {
                // The Column supplies the ColumnScope that PairContent requires. The timer is
                // fixed at 32 for a static render.
                PairContent(
                    masters = listOf(testMaster()),
                    timer = 32
                )
            }
        }
    }
}

/**
 * Uses sample error resource ids to preview the generic error layout.
 */
@Preview(showBackground = true)
@Composable
fun PairErrorPreview() {
    SmartboxTheme {
        Column {
            PairError(
                errorTitleId = R.string.general_error_title_3,
                errorTextId = R.string.general_error_title_text_3,
                tryAgain = {}
            )
        }
    }
}

@Preview(locale = "cs", showBackground = true)
@Composable
fun PairErrorBlockedPreview() {
    SmartboxTheme {
        Column {
            PairError(
                errorTitleId = R.string.general_error_title_2,
                errorTextId = R.string.general_error_text_blocked_2,
                tryAgain = {}
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WifiErrorPreview() {
    SmartboxTheme {
        Column {
            WifiError(
                tryAgain = {},
                openSettings = {}
            )
        }
    }
}

@Preview(locale = "cs", showBackground = true)
@Composable
fun NoInternetPreview() {
    SmartboxTheme {
        Column {
            NoInternetError(
                tryAgain = {},
                openSettings = {}
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BoxAlreadyPairedPreview() {
    SmartboxTheme {
        Column {
            BoxAlreadyPaired(
                tryAgain = {},
                openSettings = {}
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PairLoadingPreview() {
    SmartboxTheme {
        Column {
            PairLoading()
        }
    }
}

/**
 * Master is not a ColumnScope extension, so it previews without a wrapping Column.
 */
@Preview(showBackground = true)
@Composable
fun MasterPreview() {
    SmartboxTheme {
        Master(
            testMaster()
        )
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(locale = "cs", showBackground = true)
@Composable
fun PairTimeElapsedPreview() {
    SmartboxTheme {
        Scaffold {
            Column {
                PairTimeElapsed(
                    masters = listOf(testMaster()),
                    tryAgain = {}
                )
            }
        }
    }
}

/**
 * Builds preview data by passing a long string, a null and FACEBOOK positionally, so their order
 * must match MasterEnhanced's constructor. As used by Master, this exercises the two-line
 * ellipsis, the user-icon fallback and the Facebook badge.
 */
fun testMaster(): MasterEnhanced {
    return MasterEnhanced(
        "Franta Testovací Dlouhé Jméno má až za rohem ulice",
        null,
        AuthProvider.FACEBOOK
    )
}
