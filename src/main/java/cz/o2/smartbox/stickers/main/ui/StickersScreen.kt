/*
 * Renders the stickers screen in Compose. StickersScreen gets StickersViewModel from Koin, reads
 * its viewState and passes the sticker list to StickersContent. That list is shown twice: as a
 * horizontally scrolling row of banners, whose clicks pass a buy URL to webViewLauncher, and as a
 * grid of cards, whose clicks call viewModel.openSticker. The view model answers through its
 * viewEvent flow, and an OpenDetail event starts StickerDetailActivity. A loading overlay and the
 * error dialogs are drawn over the content from the same state, and a dialog's retry calls
 * loadFromApi.
 */
package cz.o2.smartbox.stickers.main.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import cz.o2.smartbox.api.entity.StickerEntity
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.ui.GridPadding
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SpannedGrid
import cz.o2.smartbox.common.extensions.OnlineImage
import cz.o2.smartbox.common.extensions.bannerWidth
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.common.util.fillStaticUrl
import cz.o2.smartbox.common.util.imageUrl
import cz.o2.smartbox.common.util.localized
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.stickers.R
import cz.o2.smartbox.stickers.detail.ui.StickerDetailActivity
import cz.o2.smartbox.stickers.main.viewmodel.StickersDialog
import cz.o2.smartbox.stickers.main.viewmodel.StickersViewEvent
import cz.o2.smartbox.stickers.main.viewmodel.StickersViewModel
import cz.o2.smartbox.stickers.main.viewmodel.StickersViewState
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

/**
 * Shows a spinner filling the slot on the background colour while Coil reports Loading, and the
 * image otherwise. Every other painter state, including error and empty, falls into the else
 * branch and goes to SubcomposeAsyncImageContent.
 */
@Composable
fun BigImage(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(url).build(),
        contentDescription = null,
        modifier = modifier,
    ) {
        // The check runs again whenever the painter state changes, so the spinner is swapped for
        // the image once loading ends.
        val isLoading = painter.state is AsyncImagePainter.State.Loading
        if (isLoading) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                Box(contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        } else {
            SubcomposeAsyncImageContent(
                modifier = Modifier.fillMaxSize(),
                contentScale = contentScale
            )
        }
    }
}

/**
 * A card where the whole rounded box is clickable and hands its own sticker back to the caller.
 * The image fills the width and aspectRatio(1f) keeps it square.
 */
@Composable
fun Sticker(sticker: StickerEntity, onClick: (StickerEntity) -> Unit) {
    RoundedBox(
        Modifier
            .fillMaxWidth()
            .clickable {
                onClick(sticker)
            }) {
        Column(
            modifier = Modifier
                .padding(8.dp),
        ) {
            OnlineImage(
                url = sticker.frontImage.imageUrl(),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = sticker.title.localized(),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(top = 4.dp, bottom = 8.dp),
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Banner for the top row. The click is wrapped by clickWithAnalytics under the "OpenStickerShop"
 * label and forwards the sticker's buyURL rather than the entity.
 */
@Composable
fun StickerBanner(sticker: StickerEntity, onClick: (url: String) -> Unit) {
    Column(
        modifier = Modifier.clickable(
            onClick = clickWithAnalytics("OpenStickerShop") { onClick(sticker.buyURL) }
        ),
    ) {
        // The height follows from the width through the aspect ratio: a 210.dp wide banner is
        // about 180.dp tall. Crop fills that box even when the source image has other proportions.
        BigImage(
            url = sticker.bigImage.fillStaticUrl(),
            modifier = Modifier
                .width(bannerWidth)
                .aspectRatio(1.1666666f)
                .clip(MaterialTheme.shapes.medium),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = sticker.price.localized(), color = MaterialTheme.colors.primary)
        Text(text = sticker.title.localized(), style = MaterialTheme.typography.h2)
    }
}

/**
 * Declared on ColumnScope so that weight(1f) can give this column the space left under the screen
 * title, and it then scrolls vertically inside that space.
 */
@Composable
fun ColumnScope.StickersContent(
    uiState: StickersViewState,
    openSticker: (StickerEntity) -> Unit,
    openEshop: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        // The wider measurement lets the scrolling strip reach into the column's 20.dp padding
        // instead of being cut off at it. The row's own horizontal padding of 20.dp keeps the
        // first banner in line with the header and grid below.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                // Measure the row 40.dp wider than the available width
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        constraints.copy(maxWidth = constraints.maxWidth + 40.dp.roundToPx())
                    )
                    // The layout reports the enlarged width and places the content at the origin
                    // without any offset.
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
        ) {
            // The same list feeds both the banner row and the grid, so each sticker appears once
            // in each.
            uiState.stickers.forEachIndexed { index, stickerEntity ->

                StickerBanner(stickerEntity, openEshop)

                // Gaps go only between banners: three stickers give two 8.dp spacers and none
                // after the last one, and an empty list draws nothing.
                if (index != uiState.stickers.lastIndex) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.menu_stickers_header),
            style = MaterialTheme.typography.h2
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The outer Column already scrolls vertically, so the grid is told not to scroll itself.
        SpannedGrid(scrollable = false, gridPadding = GridPadding(middle = 6.dp)) {
            uiState.stickers.forEach {
                item(1) {
                    Sticker(sticker = it, openSticker)
                }
            }
        }
    }

}

/**
 * Maps the current dialog value to its composable, and both dialogs share the same dismiss and
 * retry callbacks. Null, or any other value, draws nothing.
 */
@Composable
fun StickersDialogs(dialog: StickersDialog?, dismiss: () -> Unit, tryAgain: () -> Unit) {
    when (dialog) {
        StickersDialog.ConnectionError -> ConnectionErrorDialog(
            onDismiss = dismiss,
            onRetry = tryAgain
        )
        StickersDialog.UnknownError -> UnknownErrorDialog(onDismiss = dismiss, onRetry = tryAgain)
        null -> Unit
        else -> Unit
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StickersScreen(navController: NavController) {
    val viewModel = getViewModel<StickersViewModel>()
    val context = LocalContext.current
    // The whole screen is built from this one snapshot of state: content, loading overlay and
    // dialog.
    val uiState = viewModel.viewState.value
    val scope = rememberCoroutineScope()
    val modalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // Keyed on the flow, so collection restarts only if a different viewEvent instance is
    // returned. Every event other than OpenDetail is ignored here.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect {
            if (it == StickersViewEvent.OpenDetail) {
                context.startActivity(StickerDetailActivity.newIntent(context))
            }
        }
    }

    // While the sheet is in any state but Hidden, back hides it in a coroutine; otherwise back
    // goes to the default handling.
    BackHandler(enabled = modalBottomSheetState.currentValue != ModalBottomSheetValue.Hidden) {
        scope.launch { modalBottomSheetState.hide() }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        ScreenTitle(
            title = stringResource(id = R.string.menu_stickers_screen_title),
            onBackClick = { navController.popBackStack() },
        )
        // Card clicks go to the view model, which decides when to emit OpenDetail, while banner
        // URLs go straight to webViewLauncher.
        StickersContent(
            uiState,
            { viewModel.openSticker(it) },
            webViewLauncher())
    }
    // Drawn after the Column, so it covers the content while the state is LOADING.
    if (uiState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }
    // Retry reloads from the API, and dismiss asks the view model to clear the dialog from its
    // state.
    StickersDialogs(uiState.dialog, { viewModel.dismissDialog() }) {
        viewModel.loadFromApi()
    }
}
