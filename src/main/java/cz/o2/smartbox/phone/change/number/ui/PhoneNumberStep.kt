/*
 * Renders the phone-number step of the number change flow. A Koin-provided view model, built from
 * the step's auth entity, supplies the view state, and user input goes back to it through method
 * references. One-shot events from the view model move the flow to another step. A modal bottom
 * sheet lets the user search for and pick a country. The loading and dialog overlays are drawn
 * after the sheet layout, and both are driven by fields of the view state.
 */
package cz.o2.smartbox.phone.change.number.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.ErrorDialog
import cz.o2.smartbox.common.compose.dialog.RequestErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.extensions.markdownResource
import cz.o2.smartbox.login.phone.ui.CountrySelectionSheet
import cz.o2.smartbox.login.phone.ui.PhoneNumberInput
import cz.o2.smartbox.phone.change.ChangeNumberStep
import cz.o2.smartbox.phone.change.R
import cz.o2.smartbox.phone.change.number.viewmodel.PhoneNumberDialog
import cz.o2.smartbox.phone.change.number.viewmodel.PhoneNumberViewEvent
import cz.o2.smartbox.phone.change.number.viewmodel.PhoneNumberViewModel
import cz.o2.smartbox.phone.change.number.viewmodel.PhoneNumberViewState

import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@ExperimentalMaterialApi
@Composable
fun PhoneNumberStep(
    step: ChangeNumberStep.PhoneNumber,
    onBackClick: () -> Unit,
    changeStep: (changeStep: ChangeNumberStep) -> Unit
) {
    // The auth entity from the step is passed as a construction parameter, so the view model works
    // with this step's authorization data.
    val viewModel = koinViewModel<PhoneNumberViewModel> { parametersOf(step.authEntity) }
    // Reading .value subscribes this composable to the state, so each new view state recomposes
    // the whole step.
    val viewState = viewModel.viewState.value

    val eventFlow = viewModel.viewEvent
    // The effect is keyed on the flow, so collection starts once and restarts only if a different
    // flow is exposed. Events other than ChangeStep are ignored here.
    LaunchedEffect(eventFlow) {
        eventFlow.collect { event ->
            when (event) {
                is PhoneNumberViewEvent.ChangeStep -> changeStep(event.step)
                else -> {}
            }
        }
    }

    // With skipHalfExpanded set, the sheet opens straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val coroutineScope = rememberCoroutineScope()
    // The search is cleared only after hide() returns, inside the same coroutine. The list
    // therefore does not reset while the sheet is still animating away, and the next opening
    // starts with an empty search.
    val closeSheetLambda: () -> Unit = {
        coroutineScope.launch {
            sheetState.hide()
            viewModel.clearSearchCode()
        }
    }
    // The sheet reads the same view state as the page, so the search text and filtered countries
    // follow what searchCode and changeCountry produce.
    ModalSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            CountrySelectionSheet(
                searchText = viewState.searchText,
                filteredCountries = viewState.filteredCountries,
                searchCode = viewModel::searchCode,
                changeCountry = viewModel::changeCountry,
                close = closeSheetLambda
            )
        }
    ) {

        Column {
            ScreenTitle(
                title = stringResource(id = R.string.menu_user_phone_number_change_title),
                onBackClick = onBackClick
            )
            // Only this inner column scrolls and is padded, so the title above it stays fixed.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp)
            ) {
                // changePhoneNumber is passed as confirm, and the content hands it to both the
                // input and the button.
                PhoneNumberContent(
                    viewState,
                    viewModel::updatePhoneNumber,
                    viewModel::changePhoneNumber,
                    openCountrySheet = {
                        coroutineScope.launch {
                            // show() suspends, so it is launched in the remembered scope rather
                            // than called from the click handler.
                            sheetState.show()
                        }
                    })
            }
        }
    }

    // The loading screen is drawn after the layout, so it covers the layout while the state is
    // LOADING.
    if (viewState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }
    // A null dialog draws nothing. Any shown dialog reports dismissal to the view model.
    PhoneNumberDialogs(dialog = viewState.dialog, dismiss = viewModel::dismissDialog)
}

/**
 * This composable is stateless: everything it shows comes from uiState, and every action goes out
 * through the callbacks.
 */
@Composable
fun PhoneNumberContent(
    uiState: PhoneNumberViewState,
    updateNumber: (phone: String) -> Unit,
    confirm: () -> Unit,
    openCountrySheet: () -> Unit
) {
    Spacer(modifier = Modifier.height(24.dp))
    val message = markdownResource(id = R.string.menu_user_phone_number_change_number_text)
    Text(text = message, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
    Spacer(modifier = Modifier.height(24.dp))
    PhoneNumberInput(
        uiState.selectedCountry,
        uiState.phoneNumber,
        uiState.numberValid,
        updateNumber,
        confirm,
        openCountrySheet
    )
    Spacer(modifier = Modifier.height(16.dp))
    // The button is enabled only while numberValid is true, and the input receives the same flag.
    PrimaryButton(
        onClick = confirm,
        modifier = Modifier.fillMaxWidth(),
        enabled = uiState.numberValid,
        content = `ComposableSingletons$PhoneNumberStepKt`.lambda_1
    )
}

/**
 * Maps each dialog case to a shared dialog composable, with the same dismiss callback for every
 * case.
 */
@Composable
fun PhoneNumberDialogs(dialog: PhoneNumberDialog?, dismiss: () -> Unit) {
    when (dialog) {
        PhoneNumberDialog.ConnectionError -> {
            ConnectionErrorDialog(onDismiss = dismiss)
        }
        PhoneNumberDialog.UnknownError -> {
            UnknownErrorDialog(onDismiss = dismiss)
        }
        PhoneNumberDialog.RequestError -> {
            RequestErrorDialog(onDismiss = dismiss)
        }
        is PhoneNumberDialog.Error -> {
            // The message is a string resource id carried by the Error case and resolved during
            // composition.
            ErrorDialog(message = stringResource(id = dialog.stringId), onDismiss = dismiss)
        }
        null -> {
        }
    }
}
