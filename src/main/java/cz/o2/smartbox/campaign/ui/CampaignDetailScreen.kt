/*
 * Renders a campaign landing page whose data, errors and loading state come from a view model
 * built with the given campaign id, plus an order sheet for buying the campaign.
 * CampaignDetailScreen reads the view state to choose between two branches: the campaign content
 * with its modal order sheet, or a title row with an error screen. A loading overlay is drawn over
 * either branch. The sheet's visibility lives in one bottom sheet state, which is opened by view
 * events and by the content's button and closed by the sheet's close button. The sheet's confirm
 * button hands the content to the view model's buy, and CampaignDialogs turns the state's dialog
 * value into error dialogs that the view model dismisses.
 */
package cz.o2.smartbox.campaign.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.api.response.st.CampaignContent
import cz.o2.smartbox.campaign.R
import cz.o2.smartbox.campaign.viewmodel.CampaignLandingDialog
import cz.o2.smartbox.campaign.viewmodel.CampaignLandingViewEvent
import cz.o2.smartbox.campaign.viewmodel.CampaignLandingViewModel
import cz.o2.smartbox.common.base.ScreenStateWithErrors
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.ErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.ConnectionErrorScreen
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.UnknownErrorScreen
import cz.o2.smartbox.common.extensions.OnlineImage
import cz.o2.smartbox.common.util.fillStaticUrl
import cz.o2.smartbox.common.util.localized
import cz.o2.smartbox.core.abstractions.FeatureRouter
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun CampaignDetailScreen(paddings: PaddingValues, campaignId: String?, closeScreen: () -> Unit) {
  val featureRouter: FeatureRouter = get()
  // The campaign id is passed to the view model as its Koin parameter exactly as received,
  // including null.
  val viewModel =
      getViewModel<CampaignLandingViewModel>(parameters = { parametersOf(campaignId) })
  // This is null when no dispatcher owner is provided, and then both back actions below do nothing
  // because of the safe calls.
  val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
  val context: Context = LocalContext.current
  val coroutineScope = rememberCoroutineScope()
  // With skipHalfExpanded set, show() opens the sheet fully expanded rather than stopping at half
  // height.
  val bottomSheetState =
      rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
  // Keyed on the flow object, so collection restarts only if the view model exposes a different
  // flow instance, and it stops when the screen leaves composition.
  LaunchedEffect(viewModel.viewEvent) {
    viewModel.viewEvent.collect { event: CampaignLandingViewEvent ->
      when (event) {
        CampaignLandingViewEvent.OpenSheet -> {
          // show() suspends while the sheet animates, so it runs in its own coroutine and the
          // collector can keep receiving events meanwhile.
          coroutineScope.launch { bottomSheetState.show() }
        }
        CampaignLandingViewEvent.CloseCampaign -> {
          // Any other event type is ignored here.
          closeScreen()
        }
        else -> {
        }
      }
    }
  }
  val uiState = viewModel.viewState.value
  // This keeps a minimum gap for the title: a 24.dp inset stays 24.dp, while a 0.dp inset becomes
  // 20.dp.
  val top = paddings.calculateTopPadding().coerceAtLeast(20.dp)
  SmartboxTheme(forceLightIcons = uiState.lightIcons) {
    // The Scaffold's own padding is unused; insets come from the paddings parameter instead.
    Scaffold {
      // The branch depends on whether content exists, not on screenState, so once content is
      // loaded, NO_CONNECTION or UNKNOWN_ERROR states never replace it with a full-screen error.
      if (uiState.campaignContent != null) {
        ModalSheetLayout(
            {
              CampaignOrderSheet(
                  campaignContent = uiState.campaignContent,
                  buy = viewModel::buy,
                  close = { coroutineScope.launch { bottomSheetState.hide() } })
            },
            bottomSheetState,
            false) {
              Box(modifier = Modifier.fillMaxSize()) {
                // The bottom inset goes to the content's last spacer so the final row can scroll
                // clear of the system bar.
                CampaignLandingContent(
                    campaignContent = uiState.campaignContent,
                    openSheet = { coroutineScope.launch { bottomSheetState.show() } },
                    bottomPadding = paddings.calculateBottomPadding())
                // Drawn after the content inside the Box, so the back row overlays the top of the
                // hero image.
                CampaignScreenTitle(
                    modifier = Modifier.padding(top = top),
                    onBackClick = { backDispatcher?.onBackPressed() })
              }
              // Dialogs are composed only in this branch, so a dialog set while no content exists
              // is not shown.
              CampaignDialogs(dialog = uiState.dialog, dismiss = viewModel::dismissDialog)
            }
      } else {
        // No campaign content available: show the title with the matching error screen
        Column(modifier = Modifier.padding(top = top)) {
          ScreenTitle("") { backDispatcher?.onBackPressed() }
          when (uiState.screenState) {
            ScreenStateWithErrors.NO_CONNECTION -> {
              // Retry reloads through the view model; the second action opens Wi-Fi settings using
              // the current context.
              ConnectionErrorScreen(viewModel::load, { featureRouter.openWifiSettings(context) })
            }
            ScreenStateWithErrors.UNKNOWN_ERROR -> {
              UnknownErrorScreen(viewModel::load, featureRouter::openInstabug)
            }
            else -> {
            }
          }
        }
      }
      // This is placed last in the Scaffold so the loading screen is drawn over whichever branch
      // was composed.
      if (uiState.screenState == ScreenStateWithErrors.LOADING) {
        LoadingScreen()
      }
    }
  }
}

@Composable
public fun CampaignDialogs(dialog: CampaignLandingDialog?, dismiss: () -> Unit) {
  // Null and any other dialog value show nothing.
  when (dialog) {
    CampaignLandingDialog.MaxOrderCountReached -> {
      ErrorDialog(
          message = stringResource(R.string.campaign_error_order_count_reached_text),
          title = stringResource(R.string.campaign_error_order_count_reached_title),
          onDismiss = dismiss)
    }

    CampaignLandingDialog.NoConnection -> {
      ConnectionErrorDialog(onDismiss = dismiss)
    }

    CampaignLandingDialog.UnknownError -> {
      UnknownErrorDialog(onDismiss = dismiss)
    }

    null -> {
    }

    else -> {
    }
  }
}

@Composable
public fun CampaignLandingContent(campaignContent: CampaignContent, openSheet: () -> Unit, bottomPadding: Dp) {
  Column(
      modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
      horizontalAlignment = Alignment.CenterHorizontally) {
        // Full width with FillWidth scaling, so the height follows the image's aspect ratio.
        OnlineImage(
            campaignContent.imageUrl.fillStaticUrl(),
            Modifier.fillMaxWidth(1f),
            ContentScale.FillWidth,
            true)
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = campaignContent.title.localized(),
            modifier = Modifier.padding(horizontal = 20.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = campaignContent.text.localized(),
            modifier = Modifier.padding(horizontal = 20.dp),
            textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(48.dp))
        PrimaryButton(
            onClick = openSheet,
            contentPadding = PaddingValues(24.dp, 12.dp, 24.dp, 12.dp),
            analyticsName = "OpenStickerShop") {
              Text(text = campaignContent.button.localized())
            }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = campaignContent.footer.localized(),
            fontSize = 11.sp,
            textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(32.dp))
        Row(
            modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Center) {
              // Each image gets weight 1f, so the images split the row equally, and spacers go
              // only between them: three images give two 8.dp gaps.
              campaignContent.additionalImages.forEachIndexed { index, image ->
                OnlineImage(image.fillStaticUrl(), Modifier.weight(1f), ContentScale.FillWidth, true)
                if (index != campaignContent.additionalImages.lastIndex) {
                  Spacer(modifier = Modifier.width(8.dp))
                }
              }
            }
        // For example, a 48.dp bottom inset gives an 80.dp final gap.
        Spacer(modifier = Modifier.height(32.dp + bottomPadding))
      }
}

@Composable
public fun CampaignOrderSheet(campaignContent: CampaignContent, buy: (CampaignContent) -> Unit, close: () -> Unit) {
  // The close Row and the Column below are emitted without a wrapping layout, so how they stack
  // depends on the container the caller provides for the sheet.
  Row(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.End) {
    TextButton(onClick = close) {
      Icon(Icons.Rounded.Close, contentDescription = null)
    }
  }
  Column(
      modifier = Modifier.padding(20.dp).verticalScroll(rememberScrollState()),
      horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = campaignContent.confirmationTitle.localized(),
            fontSize = 21.sp,
            textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = campaignContent.confirmationText.localized(),
            textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(32.dp))
        PrimaryButton(
            onClick = { buy(campaignContent) },
            modifier = Modifier.fillMaxWidth(1f)) {
              Text(text = campaignContent.confirmationButton.localized())
            }
        Spacer(modifier = Modifier.height(32.dp))
      }
}

@Composable
public fun CampaignScreenTitle(modifier: Modifier = Modifier, onBackClick: () -> Unit) {
  Row(
      modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp),
      verticalAlignment = Alignment.CenterVertically) {
        // Only the icon is clickable, not the Back label beside it; the ripple is unbounded, so it
        // can spread beyond the 32.dp box.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = null,
            modifier =
                Modifier.size(32.dp)
                    .padding(4.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = { onBackClick() }),
            tint = Color.LightGray)
        Text(stringResource(R.string.general_button_back), color = Color.LightGray)
      }
}
