/*
 * Renders a modal rating prompt in Jetpack Compose with one of three steps, chosen by a
 * RatingOverlayState. RatingOverlay draws nothing for NONE. For any other state it covers the
 * screen with a scrim that absorbs clicks and places a centred card on it, then fills the card
 * with InitialRating, OpenStore or SendFeedback. The steps only draw content and pass taps to the
 * caller's lambdas, and InitialRating also logs star taps. Changing from one state to the next is
 * left to whoever supplies the state and the callbacks.
 */
package cz.o2.smartbox.network.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.core.abstractions.AnalyticsTracker
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.main.viewmodel.RatingOverlayState

import org.koin.androidx.compose.get

/**
 * First step: five stars that report a 1-based rating through rate, plus a button that calls
 * close.
 */
@Composable
private fun InitialRating(close: () -> Unit, rate: (Int) -> Unit) {
    // Resolves the AnalyticsTracker from Koin during composition, for use only in the star click
    // handlers.
    val analytics = get<AnalyticsTracker>()
    Text(
            text = stringResource(R.string.rating_title),
            style = MaterialTheme.typography.h2,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
            text = stringResource(R.string.rating_text),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(24.dp))
    Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
    ) {
        val starCount = 5
        // Holds one interaction source per star, remembered so the same sources survive
        // recomposition. Sources created anew on each pass would lose the pressed state that the
        // fill preview reads.
        val dummySources = remember {
            List(starCount) { MutableInteractionSource() }
        }

        // Each state follows its own source, so pressing or releasing any star recomposes this
        // row.
        val dummyPresses = dummySources.map {
            it.collectIsPressedAsState()
        }

        // stars up to the pressed one are shown filled
        val pressedIndex = dummyPresses.indexOfFirst { it.value }
        // With nothing pressed, pressedIndex is -1, so pressedIndex + 1 is 0 and every star stays
        // outlined. While the third star is held, the index is 2, so stars 1 to 3 are filled.
        for (i in 1..starCount) {
            // The clickable gets a null indication, so there is no ripple, and the star fill is
            // the only press feedback.
            Icon(
                    imageVector = if (pressedIndex + 1 >= i) Icons.Outlined.Star else Icons.Outlined.StarBorder,
                    contentDescription = "",
                    modifier = Modifier
                            .size(32.dp)
                            .clickable(dummySources[i - 1], null) {
                                // The event name embeds the star number, for example RatingStar4,
                                // and is logged before rate is called.
                                analytics.trackButtonClick("RatingStar%d".format(i))
                                rate(i)
                            }
            )
            // The spacer is skipped after the last star, so five stars get four 16dp gaps.
            if (i != starCount) Spacer(modifier = Modifier.width(16.dp))
        }
    }

    Spacer(modifier = Modifier.height(24.dp))
    // Close here is tracked as RatingCloseStep1, while both later steps use RatingCloseStep2.
    SecondaryButton(close, Modifier.fillMaxWidth(), analyticsName = "RatingCloseStep1") {
        Text(
                text = stringResource(R.string.rating_no)
        )
    }
}

/**
 * Store step: the primary button calls openStore and the secondary button calls close.
 */
@Composable
private fun OpenStore(close: () -> Unit, openStore: () -> Unit) {
    Text(
            text = stringResource(R.string.rating_title),
            style = MaterialTheme.typography.h2,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
            text = stringResource(R.string.rating_question_play),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(24.dp))
    PrimaryButton(openStore, modifier = Modifier.fillMaxWidth(), analyticsName = "RatingOpenStore") {
        Text(
                text = stringResource(R.string.rating_yes_play)
        )
    }

    Spacer(modifier = Modifier.height(8.dp))
    SecondaryButton(close, Modifier.fillMaxWidth(), analyticsName = "RatingCloseStep2") {
        Text(
                text = stringResource(R.string.rating_no)
        )
    }
}

/**
 * Feedback step, laid out like OpenStore, except that the primary button calls sendFeedback.
 */
@Composable
private fun SendFeedback(close: () -> Unit, sendFeedback: () -> Unit) {
    Text(
            text = stringResource(R.string.rating_title),
            style = MaterialTheme.typography.h2,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
            text = stringResource(R.string.rating_question_instabug),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(24.dp))
    PrimaryButton(sendFeedback, modifier = Modifier.fillMaxWidth(), analyticsName = "RatingOpenFeedback") {
        Text(
                text = stringResource(R.string.rating_yes_instabug)
        )
    }

    Spacer(modifier = Modifier.height(8.dp))
    SecondaryButton(close, Modifier.fillMaxWidth(), analyticsName = "RatingCloseStep2") {
        Text(
                text = stringResource(R.string.rating_no)
        )
    }
}

@Composable
fun RatingOverlay(
        ratingOverlayState: RatingOverlayState,
        close: () -> Unit,
        rate: (Int) -> Unit,
        openStore: () -> Unit,
        sendFeedback: () -> Unit
) {
    // Returning before any layout means no scrim is composed, so the screen below stays usable.
    if (ratingOverlayState == RatingOverlayState.NONE) return

    // the scrim swallows clicks so that nothing below the overlay reacts
    val scrim = Modifier
            .fillMaxSize()
            .background(LocalExtraColors.current.scrimColor)
            .clickable(remember { MutableInteractionSource() }, null) {}
    Box(modifier = scrim) {
        // widthIn runs first and caps the incoming maximum at 400dp, and fillMaxWidth(0.8f) then
        // takes 80% of that capped maximum. On a 600dp screen the card is 320dp wide, and on a
        // 300dp screen it is 240dp.
        Column(
                modifier = Modifier
                        .widthIn(max = 400.dp)
                        .fillMaxWidth(0.8f)
                        .align(Alignment.Center)
                        .background(MaterialTheme.colors.primary, MaterialTheme.shapes.medium)
                        .padding(16.dp)
        ) {
            // NONE has already returned above, and else keeps the when exhaustive, leaving the
            // card empty for any other value.
            when (ratingOverlayState) {
                RatingOverlayState.INITIAL -> InitialRating(close, rate)
                RatingOverlayState.STORE -> OpenStore(close, openStore)
                RatingOverlayState.FEEDBACK -> SendFeedback(close, sendFeedback)
                else -> Unit
            }
        }
    }
}
