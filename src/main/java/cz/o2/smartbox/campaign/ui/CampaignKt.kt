/*
 * Draws a campaign banner card: an optional cropped picture with a close icon and label in its
 * top-right corner, followed by the message and title text. Taps on the card and on the close icon
 * go through two wrapper functions that log an analytics event before calling the caller's
 * callback. Both wrappers return the bare callback when running in preview tooling. The preview
 * function renders one sample banner inside the app theme.
 */
package cz.o2.smartbox.campaign.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import cz.o2.smartbox.campaign.R
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.extensions.OnlineImage
import cz.o2.smartbox.common.extensions.bannerWidth
import cz.o2.smartbox.core.abstractions.AnalyticsTracker
import cz.o2.smartbox.core.db.model.CampaignModel
import org.koin.androidx.compose.get

@Composable
fun Campaign(campaignModel: CampaignModel, onClick: (String) -> Unit, close: () -> Unit) {
    // Used together with a null indication, so tapping the banner shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Only campaigns with a link are clickable; the click is tracked as a banner open
    val click =
        campaignModel.link?.let {
            // Keying on onClick and the link keeps this lambda's identity stable between
            // recompositions. That in turn lets the remember inside clickAndTrackOpen reuse its
            // cached wrapper instead of rebuilding it.
            clickAndTrackOpen(campaignModel.campaignId, onClick = remember(onClick, it) { { onClick(it) } })
        }

    // Every banner has the same fixed width, whether or not it is clickable.
    val baseModifier = Modifier.width(bannerWidth)
    val buttonModifier =
        if (click != null) {
            baseModifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = remember(click) { { click() } },
                )
        } else {
            baseModifier
        }

    Column(modifier = buttonModifier) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colors.surface,
        ) {
            // Height follows from the width: width divided by height is 1.9444444, so a card 350
            // dp wide is about 180 dp tall.
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.9444444f)
            ) {
                // Holds one reference per constrained child: the image, the close icon and its
                // text label.
                val (picture, closeIcon, closeText) = createRefs()

                // When the picture is null, no image is drawn, and the close controls sit on the
                // plain surface colour.
                campaignModel.picture?.let { picUrl ->
                    OnlineImage(
                        url = picUrl,
                        modifier = Modifier
                            .fillMaxSize()
                            .constrainAs(picture) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                            },
                        contentScale = ContentScale.Crop,
                    )
                }

                // Clipping to a circle before clickable keeps the touch feedback inside the round
                // icon. Only this icon triggers close and its analytics event.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickable(
                            onClick = clickAndTrackClose(campaignModel.campaignId, onClick = close),
                        )
                        .constrainAs(closeIcon) {
                            top.linkTo(parent.top, margin = 16.dp)
                            end.linkTo(parent.end, margin = 16.dp)
                        },
                    tint = SteelSoft,
                )
                // The label is centred vertically on the icon and ends 4 dp to its left.
                Surface(
                    Modifier.constrainAs(closeText) {
                        centerVerticallyTo(closeIcon)
                        end.linkTo(closeIcon.start, margin = 4.dp)
                    },
                    shape = MaterialTheme.shapes.small,
                ) { Text(stringResource(R.string.general_button_close), Modifier.padding(horizontal = 4.dp)) }
            }
        }
        // Below the image, the message is drawn first and the title follows it in the h2 style.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = campaignModel.message,
            color = MaterialTheme.colors.onBackground,
        )
        Text(
            text = campaignModel.title,
            style = MaterialTheme.typography.h2,
        )
    }
}

@Preview
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CampaignPreview() {
    SmartboxTheme {
        Scaffold {
            // The link is non-null here, so the preview card is clickable. In inspection mode its
            // clicks skip tracking.
            Campaign(
                campaignModel = CampaignModel(
                    campaignId = 0,
                    link = "",
                    message = "Jak je oblíbená vaše Internetová knihovna?",
                    title = "Podělte se o názor a získejte PocketBook CC 16",
                    gatewayId = "",
                    hide = false,
                    picture = """https://images.example/campaign/banner.jpg""",
                ),
                onClick = {},
                close = {},
            )
        }
    }
}

/**
 * Wraps onClick so each call first reports a banner open for campaignId. In preview, isPreview is
 * true and onClick is returned unchanged, so the AnalyticsTracker is never resolved from Koin
 * there.
 */
@Composable
fun clickAndTrackOpen(
    campaignId: Int,
    isPreview: Boolean = LocalInspectionMode.current,
    onClick: () -> Unit,
): () -> Unit {
    return if (isPreview) {
        onClick
    } else {
        // The wrapper is rebuilt only when campaignId or onClick changes. Passing a new lambda on
        // every recomposition would rebuild it each time.
        get<AnalyticsTracker>()
            .let { analytics ->
                remember(campaignId, onClick) {
                    {
                        // The event is logged before onClick runs, so it is recorded even if the
                        // callback navigates away.
                        analytics.trackCampaignBannerOpened(campaignId)
                        onClick()
                    }
                }
            }
    }
}

/**
 * Mirrors clickAndTrackOpen but logs a banner close. It has the same preview bypass and the same
 * remember keys.
 */
@Composable
fun clickAndTrackClose(campaignId: Int, isPreview: Boolean = LocalInspectionMode.current, onClick: () -> Unit): () -> Unit {
    return if (isPreview) {
        onClick
    } else {
        get<AnalyticsTracker>()
            .let { analytics ->
                remember(campaignId, onClick) {
                    {
                        // As with opening, the close event is logged before the caller's close
                        // callback runs.
                        analytics.trackCampaignBannerClosed(campaignId)
                        onClick()
                    }
                }
            }
    }
}
