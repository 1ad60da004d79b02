/*
 * Draws the onboarding EULA screen, where the user accepts the service terms, may opt in to
 * marketing, and can read either full text in a bottom sheet. EulaScreen reads the current
 * EulaViewState from EulaViewModel and passes it to EulaContent, whose switch and button callbacks
 * are the view model's methods. A LaunchedEffect collects the view model's one-off events and
 * either navigates to the map step or opens the sheet. EulaSheet shows whichever string id
 * sheetText holds. EulaDialogs shows the dialog in the state, and the loading screen appears while
 * the state is LOADING.
 */
package cz.o2.smartbox.onboard.eula.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.PrimarySwitch
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.util.rememberViewModelStoreOwner
import cz.o2.smartbox.onboard.R
import cz.o2.smartbox.onboard.eula.viewmodel.EulaDialog
import cz.o2.smartbox.onboard.eula.viewmodel.EulaViewEvent
import cz.o2.smartbox.onboard.eula.viewmodel.EulaViewModel
import cz.o2.smartbox.onboard.eula.viewmodel.EulaViewState

import kotlinx.coroutines.launch

import org.koin.androidx.compose.getViewModel

/**
 * Content of the EULA screen.
 */
@Composable
internal fun EulaContent(
    uiState: EulaViewState,
    onEulaCheckChanged: (Boolean) -> Unit,
    onMarketingCheckChanged: (Boolean) -> Unit,
    onEulaExpanded: () -> Unit,
    onMarketingExpanded: () -> Unit,
    onContinue: () -> Unit,
) {
    // The scroll modifier comes before padding, so the 20dp inset belongs to the scrolled content
    // and moves with it rather than staying fixed around the viewport.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        Spacer(modifier = Modifier.size(32.dp))
        PrimaryIcon(
            painterResource(R.drawable.ic_eula_logo),
            Modifier
                .size(64.dp)
                .align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.size(48.dp))
        Text(
            text = stringResource(R.string.eula_description),
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.size(32.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(R.drawable.ic_eula),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // With weight 1f and fill, this text column takes all the row width left after the
            // 24dp icon and the 16dp gap, so long text wraps instead of pushing past the screen
            // edge.
            Column(
                modifier = Modifier.weight(fill = true, weight = 1f),
            ) {
                Text(
                    text = stringResource(R.string.eula_service_title),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W500,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The terms are cut to 12 lines with an ellipsis. The full text is reachable only
                // through the button below, whose callback ends up in the bottom sheet once the
                // view model emits OpenSheet.
                Text(
                    text = stringResource(uiState.eulaText),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 12,
                )
                TextButton(
                    onClick = onEulaExpanded,
                ) {
                    Text(text = stringResource(R.string.eula_more))
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The switch shows isEulaChecked from the state and only reports changes
                    // through the callback. The visible position changes only after the caller
                    // puts the new value into the next state.
                    PrimarySwitch(
                        checked = uiState.isEulaChecked,
                        onCheckedChange = onEulaCheckChanged,
                    )
                    Text(
                        text = stringResource(R.string.eula_checkbox_service),
                        modifier = Modifier.padding(start = 8.dp),
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(64.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(R.drawable.ic_eula),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier.weight(fill = true, weight = 1f),
            ) {
                Text(
                    text = stringResource(R.string.eula_marketing_title),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W500,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The marketing block uses the same layout as the service block. It reads
                // marketingText, isMarketingChecked and onMarketingExpanded instead, so the two
                // blocks can be changed independently.
                Text(
                    text = stringResource(uiState.marketingText),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 12,
                )
                TextButton(
                    onClick = onMarketingExpanded,
                ) {
                    Text(text = stringResource(R.string.eula_more))
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PrimarySwitch(
                        checked = uiState.isMarketingChecked,
                        onCheckedChange = onMarketingCheckChanged,
                    )
                    Text(
                        text = stringResource(R.string.eula_checkbox_marketing),
                        modifier = Modifier.padding(start = 8.dp),
                    )
                }
            }
        }
        // The continue button is enabled by isEulaChecked alone. The marketing switch has no
        // effect on it, so marketing consent stays optional while service consent is required.
        PrimaryButton(
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.isEulaChecked,
            analyticsName = "Continue",
        ) {
            Text(text = stringResource(R.string.eula_continue))
        }
    }
}

@Preview
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun EulaContentPreview() {
    SmartboxTheme {
        // EulaContent never reads sheetText, so its value here has no effect on the preview.
        Scaffold(content = {
            EulaContent(
                uiState = EulaViewState(
                    eulaText = R.string.eula_description,
                    sheetText = 0,
                    screenState = ScreenState.CONTENT,
                    dialog = null,
                    isEulaChecked = false,
                    isMarketingChecked = false,
                    marketingText = R.string.eula_marketing_description,
                ),
                onEulaCheckChanged = {},
                onMarketingCheckChanged = {},
                onEulaExpanded = {},
                onMarketingExpanded = {},
                onContinue = {},
            )
        })
    }
}

/**
 * Shows the prepared dialogs (if any) to inform about an error or unknown state.
 */
@Composable
fun EulaDialogs(
    dialog: EulaDialog?,
    dismissDialog: () -> Unit,
) {
    // A null dialog shows nothing. Each known case shows its dialog with the same dismiss
    // callback, so dismissing either one goes back to the view model.
    when (dialog) {
        EulaDialog.ConnectionError -> {
            ConnectionErrorDialog(onDismiss = dismissDialog)
        }
        EulaDialog.UnknownError -> {
            UnknownErrorDialog(
                onDismiss = dismissDialog,
            )
        }
        null -> {
        }
        else -> {
        }
    }
}

/**
 * EULA screen of the onboarding.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EulaScreen(navController: NavController) {
    val viewModel: EulaViewModel = getViewModel(viewModelStoreOwner = rememberViewModelStoreOwner("EULA"))

    val scope = rememberCoroutineScope()
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
    val eventFlow = viewModel.viewEvent
    // The effect is keyed on the flow instance, so collection starts once and restarts only if
    // viewEvent returns a different flow. Events are handled one at a time in arrival order.
    // Because show() suspends, the collector handles no further events until the sheet has
    // finished opening.
    LaunchedEffect(eventFlow) {
        eventFlow.collect {
            when (it) {
                EulaViewEvent.OpenWifiSetup -> {
                    // OpenWifiSetup moves on to the destination registered under the route string
                    // onboard_map.
                    navController.navigate("onboard_map")
                }
                EulaViewEvent.OpenSheet -> {
                    sheetState.show()
                }
            }
        }
    }

    // The state is read once here and the same snapshot feeds the sheet, the content, the loading
    // check and the dialogs in this pass.
    val uiState = viewModel.viewState.value

    // hide() is a suspend call, so it runs in the composition's coroutine scope. The trailing Unit
    // makes the lambda's type () -> Unit instead of returning the launched Job, which lets it be
    // passed as EulaSheet's close parameter.
    val closeSheet = {
        scope.launch {
            sheetState.hide()
        }
        Unit
    }

    // The sheet content reads uiState.sheetText each time it is composed, so the sheet shows
    // whichever text the state selects when it is opened.
    ModalSheetLayout(
        sheetContent = {
            EulaSheet(termsStringId = uiState.sheetText, close = closeSheet)
        },
        sheetState = sheetState,
        content = {
            Column {
                ScreenTitle(stringResource(R.string.eula_screen_title))
                // The arguments are positional and must keep EulaContent's parameter order: EULA
                // switch, marketing switch, EULA expand, marketing expand, then continue. Swapping
                // two function references would still compile, because several of them share a
                // type.
                EulaContent(
                    uiState,
                    viewModel::changeEulaChecked,
                    viewModel::changeMarketingChecked,
                    viewModel::expandEula,
                    viewModel::expandMarketing,
                    viewModel::confirmEula,
                )
            }
        },
    )

    // The loading screen is added after the sheet layout, not in place of it, so the content stays
    // composed while the state is LOADING.
    if (uiState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }
    EulaDialogs(uiState.dialog, viewModel::dismissDialog)
}

/**
 * Shows the terms text in a bottom sheet.
 */
@Composable
fun ColumnScope.EulaSheet(
    termsStringId: Int,
    close: () -> Unit,
) {
    // The close button sits on its own full-width row aligned to the end. It stays above the
    // scrolling text and is reachable however far the terms are scrolled.
    Row(
        horizontalArrangement = Arrangement.End,
        modifier = Modifier.fillMaxWidth(),
    ) {
        TextButton(
            onClick = close,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close_modal),
                contentDescription = null,
            )
            Text(stringResource(R.string.eula_close))
        }
    }
    // Because EulaSheet extends ColumnScope, it can weight this column to take the sheet height
    // left under the close row. The scroll modifier comes after weight and padding, so scrolling
    // happens inside that bounded area.
    Column(
        modifier = Modifier
            .weight(fill = true, weight = 1f)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Text(
            text = stringResource(termsStringId),
        )
        // The 20dp spacer sits inside the scrolled column and leaves a gap under the last line of
        // the terms.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
