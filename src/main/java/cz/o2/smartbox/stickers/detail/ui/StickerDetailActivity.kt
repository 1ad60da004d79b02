/*
 * Shows the detail of one sticker in a full-screen, edge-to-edge activity. The activity draws
 * behind the system bars and passes their insets to StickerDetailScreen. That screen reads the
 * sticker from a Koin-provided StickerDetailViewModel, lays the scrollable content under a title
 * row overlaid at the top, and turns the PopScreen event into a back press. The bottom inset pads
 * the end of the scroll content, and the top inset, at least 20 dp, places the title row. The buy
 * button hands the sticker's buy URL to a web-view launcher.
 */
package cz.o2.smartbox.stickers.detail.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import cz.o2.smartbox.api.entity.StickerEntity
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.extensions.OnlineImage
import cz.o2.smartbox.common.util.fillStaticUrl
import cz.o2.smartbox.common.util.imageUrl
import cz.o2.smartbox.common.util.localized
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.stickers.R
import cz.o2.smartbox.stickers.detail.viewmodel.StickerDetailViewEvent
import cz.o2.smartbox.stickers.detail.viewmodel.StickerDetailViewModel
import org.koin.androidx.compose.getViewModel

/**
 * Hosts the sticker detail screen; no sticker is passed through the intent, so what is shown comes
 * from the view model state.
 */
class StickerDetailActivity : AppCompatActivity() {

    companion object {
        /**
         * Builds a plain intent with no extras to start this activity.
         */
        fun newIntent(context: Context) = Intent(context, StickerDetailActivity::class.java)
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so the header
        // image at the top of the column can reach under the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // With decor fitting turned off, the content has to apply the system bar insets itself,
        // which is why they are read in setContent and passed down.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            val paddings = WindowInsets.systemBars.asPaddingValues()
            SmartboxTheme {
                Surface(
                    color = MaterialTheme.colors.background,
                    contentColor = MaterialTheme.colors.onBackground
                ) {
                    StickerDetailScreen(paddings)
                }
            }
        }
    }
}

/**
 * Collects one-off view events while the screen is composed and renders the current view state;
 * the sticker content appears only once the state holds a sticker, while the title row is always
 * drawn.
 */
@Composable
fun StickerDetailScreen(paddings: PaddingValues) {
    val model = getViewModel<StickerDetailViewModel>()
    // The dispatcher owner may be absent, so each back press uses ?. and does nothing without an
    // owner.
    val backPressHandler = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Keyed on the event flow, so collection restarts only if the view model hands out a different
    // flow instance.
    LaunchedEffect(model.viewEvent) {
        model.viewEvent.collect { state ->
            when (state) {
                // PopScreen goes through the back dispatcher rather than finish(), so any
                // registered back callbacks still run.
                StickerDetailViewEvent.PopScreen -> backPressHandler?.onBackPressed()
            }
        }
    }

    val state = model.viewState.value
    // The title row is placed after the content in the Box, so it draws on top of the header
    // image; with a null sticker only the title row is shown, with an empty title.
    Box(Modifier.fillMaxSize()) {
        state.sticker?.let {
            StickerDetailContent(
                it,
                webViewLauncher(),
                paddings.calculateBottomPadding()
            )
        }
        // Keeps at least 20 dp above the title when the top inset is small: a 0 dp inset gives 20
        // dp, a 24 dp inset gives 24 dp.
        val screenPadding = paddings.calculateTopPadding().coerceAtLeast(20.dp)
        StickerScreenTitle(
            state.sticker?.title?.localized().orEmpty(),
            Modifier.padding(top = screenPadding),
            onBackClick = { backPressHandler?.onBackPressed() }
        )
    }
}

/**
 * Lays out the image, title, description, buy button, note and two previews in one scrolling
 * column; buy receives the sticker's buyURL unchanged.
 */
@Suppress("LongMethod")
@Composable
fun StickerDetailContent(
    sticker: StickerEntity,
    buy: (String) -> Unit,
    bottomPadding: Dp
) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The aspect ratio is width over height, so on a 360 dp wide screen the image is about 563
        // dp tall (360 / 0.6393443), cropped to fill that box.
        OnlineImage(
            sticker.bigImage.fillStaticUrl(),
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.6393443f),
            ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = sticker.title.localized(),
            style = MaterialTheme.typography.h1
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = sticker.description.localized()
        )
        Spacer(modifier = Modifier.height(48.dp))
        PrimaryButton(
            onClick = { buy(sticker.buyURL) },
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
            modifier = Modifier.testTag("OpenStickerShop")
        ) {
            Text(
                text = sticker.buyButton.localized()
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.menu_stickers_detail_buy_description),
            fontSize = 11.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Front and side preview of the sticker next to each other
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Equal weights give each preview half of the row width.
            OnlineImage(sticker.frontImage.imageUrl(), Modifier.weight(1f))
            OnlineImage(sticker.sideImage.imageUrl(), Modifier.weight(1f))
        }
        // Adds the bottom inset to the 32 dp margin so the previews can scroll clear of the
        // navigation bar; a 48 dp inset gives an 80 dp spacer.
        Spacer(modifier = Modifier.height(bottomPadding + 32.dp))
    }
}

/**
 * Shows a back arrow, a back label and the sticker title in one row; only the arrow icon is
 * clickable, with an unbounded ripple.
 */
@Composable
fun StickerScreenTitle(
    title: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier
                .size(32.dp)
                .padding(4.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = { onBackClick() }
                )
        )
        Text(stringResource(R.string.general_button_back), color = Color.White)
        // The title takes the remaining width and is cut to one line with an ellipsis, so a long
        // name cannot make the row taller.
        Text(
            text = title,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h3,
            maxLines = 1,
            modifier = Modifier.weight(1f).padding(8.dp),
            overflow = TextOverflow.Ellipsis,
        )
    }
}
