/*
 * Renders the login step where the user enters a phone number and picks a country dial code.
 * PhoneScreen gets PhoneViewModel from Koin and passes its state fields and method references into
 * the stateless PhoneScreenContent. It navigates to "otp" when the view model emits
 * OpenCodeScreen, and it overlays a loading screen and any error dialog. PhoneScreenContent owns
 * the modal bottom sheet state and a coroutine scope. Tapping the dial-code part of
 * PhoneNumberInput opens CountrySelectionSheet, where typing calls searchCode and picking a
 * country calls changeCountry and then the shared close lambda, which hides the sheet and clears
 * the search.
 */
package cz.o2.smartbox.login.phone.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cz.o2.smartbox.common.base.InputState
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.ErrorDialog
import cz.o2.smartbox.common.compose.dialog.RequestErrorDialog
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.ErrorRow
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.markdownResource
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.login.CodeAndCountry
import cz.o2.smartbox.login.R
import cz.o2.smartbox.login.phone.viewmodel.PhoneErrorDialog
import cz.o2.smartbox.login.phone.viewmodel.PhoneViewEvent
import cz.o2.smartbox.login.phone.viewmodel.PhoneViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

/**
 * Being an extension on ColumnScope lets this sheet call Modifier.weight inside the sheet's
 * column. It is stateless: the search text and the filtered list come back from the caller after
 * searchCode runs.
 */
@Composable
fun ColumnScope.CountrySelectionSheet(
    searchText: String,
    filteredCountries: List<CodeAndCountry>,
    searchCode: (String) -> Unit,
    changeCountry: (CodeAndCountry) -> Unit,
    close: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        // The close button uses the same close lambda as picking a country, so in
        // PhoneScreenContent it also clears the search once the sheet is hidden.
        IconButton(onClick = close) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.countries_title),
        style = MaterialTheme.typography.h3,
        textAlign = TextAlign.Center
    )
    RoundedBox(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The field is controlled: it shows searchText from the caller, so typed text appears
            // only if searchCode leads to a new searchText. The Phone keyboard type makes input
            // lean toward digits and dial-code symbols.
            BasicTextField(
                value = searchText,
                onValueChange = searchCode,
                textStyle = TextStyle(color = MaterialTheme.colors.secondary),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                ),
                modifier = Modifier.weight(1f),
                cursorBrush = SolidColor(MaterialTheme.colors.error)
            )
        }
    }
    StyledDivider(modifier = Modifier.fillMaxWidth())
    // weight(1f) gives the list whatever height remains after the close row, title, search box and
    // divider, so only the country rows scroll.
    LazyColumn(modifier = Modifier.weight(1f)) {
        // One lazy item is added per country, without keys, so items are identified by their
        // position in filteredCountries.
        for (country in filteredCountries) {
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .clickable {
                                // The selection is reported before close runs, so the new country
                                // is already sent when the sheet starts hiding and the search is
                                // cleared.
                                changeCountry(country)
                                close()
                            }
                    ) {
                        Text(text = country.phoneCode)
                        Spacer(modifier = Modifier.weight(1f))
                        Text(text = country.countryName)
                        Spacer(modifier = Modifier.width(8.dp))
                        Image(
                            modifier = Modifier.width(22.dp),
                            painter = getCountryFlag(country),
                            contentDescription = null
                        )
                    }
                    StyledDivider(modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}

/**
 * Maps the view model's dialog value to a dialog. Null, and any PhoneErrorDialog value not listed
 * here, shows nothing.
 */
@Composable
fun ErrorDialogContent(dialog: PhoneErrorDialog?, closeDialog: () -> Unit, logout: () -> Unit) {
    when (dialog) {
        is PhoneErrorDialog.CredentialsError -> {
            // The message is filled with the provider's customName. Dismissing first clears the
            // dialog and then calls logout, which PhoneScreen wires to popBackStack.
            ErrorDialog(
                message = stringResource(
                    id = R.string.login_error_expired,
                    dialog.authProvider.customName
                ),
                onDismiss = { closeDialog(); logout() },
            )
        }
        // Connection and request errors only clear the dialog on dismiss and keep the user on this
        // screen.
        PhoneErrorDialog.ConnectionError -> ConnectionErrorDialog(closeDialog)
        PhoneErrorDialog.RequestError -> RequestErrorDialog(closeDialog)
        // A blocked number shows a fixed message, and dismissing only clears the dialog.
        PhoneErrorDialog.PhoneNumberRestricted -> ErrorDialog(
            message = stringResource(id = R.string.register_phone_number_blocked_message),
            onDismiss = closeDialog
        )
        null -> {}
        else -> {}
    }
}

/**
 * Draws one rounded field split into a tappable dial-code segment and the number text field. Only
 * inputValid changes the look.
 */
@Composable
fun PhoneNumberInput(
    country: CodeAndCountry,
    phoneNumber: String,
    inputValid: Boolean,
    updateNumber: (String) -> Unit,
    signUp: () -> Unit,
    openSheet: () -> Unit
) {
    RoundedBox {
        // height(IntrinsicSize.Min) sizes the row to its tallest child, so the divider's
        // fillMaxHeight matches that height instead of stretching to the maximum constraint.
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
            // The whole flag, code and arrow segment is one click target that calls openSheet.
            Row(
                modifier = Modifier
                    .clickable(onClick = openSheet)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier.width(22.dp),
                    painter = getCountryFlag(country),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = country.phoneCode)
                Spacer(modifier = Modifier.width(8.dp))
                PrimaryIcon(painterResource(id = R.drawable.ic_expand))
            }
            StyledDivider(modifier = Modifier.width(1.dp).fillMaxHeight())
            // An invalid number is drawn in primaryVariant, and a valid one in secondary.
            val textColor = if (!inputValid) MaterialTheme.colors.primaryVariant else MaterialTheme.colors.secondary
            // The Done IME action calls signUp, the same callback as the button in
            // PhoneScreenContent.
            BasicTextField(
                value = phoneNumber,
                onValueChange = updateNumber,
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { signUp() }
                ),
                textStyle = TextStyle(color = textColor),
                cursorBrush = SolidColor(MaterialTheme.colors.error)
            )
        }
    }
}

/**
 * Returns the country's countryFlag drawable. A null country falls back to R.drawable.cz_flag. It
 * is composable because painterResource must be called from composition.
 */
@Composable
fun getCountryFlag(country: CodeAndCountry?): Painter {
    return painterResource(id = country?.countryFlag ?: R.drawable.cz_flag)
}

@Composable
fun PhoneScreen(navController: NavController) {
    // Reports this screen to ScreenTracker under the name "PhoneNumber".
    ScreenTracker("PhoneNumber")
    val viewModel = getViewModel<PhoneViewModel>()
    // The state is read during composition, and its fields are passed down one by one.
    val viewState = viewModel.viewState.value
    val eventFlow = viewModel.viewEvent
    // Keyed on the flow, so collection starts when the screen enters composition, restarts only if
    // a different flow instance arrives, and is cancelled when the screen leaves. Events other
    // than OpenCodeScreen are ignored here.
    LaunchedEffect(eventFlow) {
        eventFlow.collect { event ->
            if (event is PhoneViewEvent.OpenCodeScreen) {
                navController.navigate("otp")
            }
        }
    }
    // inputValid is true only for InputState.VALID, so any other input state shows the error
    // colour and error row.
    PhoneScreenContent(
        country = viewState.selectedCountry,
        phoneNumber = viewState.phoneNumber,
        inputValid = viewState.inputState == InputState.VALID,
        buttonEnabled = viewState.buttonEnabled,
        updateNumber = viewModel::updatePhoneNumber,
        changeCountry = viewModel::changeCountry,
        signUp = viewModel::signUp,
        filteredCountries = viewState.filteredCountries,
        searchText = viewState.searchText,
        searchCode = viewModel::searchCode,
        clearSearch = viewModel::clearSearchCode,
    )

    // The loading screen is emitted after the content and only while screenState is LOADING.
    if (viewState.screenState == ScreenState.LOADING)
        LoadingScreen()

    // The dialog is emitted last. Its logout action pops this destination off the back stack.
    ErrorDialogContent(
        dialog = viewState.phoneErrorDialog,
        closeDialog = viewModel::closeDialog,
        logout = navController::popBackStack
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PhoneScreenContent(
    country: CodeAndCountry,
    phoneNumber: String,
    inputValid: Boolean,
    buttonEnabled: Boolean,
    updateNumber: (String) -> Unit,
    changeCountry: (CodeAndCountry) -> Unit,
    signUp: () -> Unit,
    filteredCountries: List<CodeAndCountry>,
    searchText: String,
    searchCode: (String) -> Unit,
    clearSearch: () -> Unit
) {
    // The sheet state is remembered across recompositions. skipHalfExpanded makes show() go
    // straight from hidden to fully expanded.
    val bottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // hide() suspends until the sheet is hidden, so clearSearch runs after the sheet has closed
    // rather than while the list is still visible.
    val closeSheet: () -> Unit = {
        coroutineScope.launch {
            bottomSheetState.hide()
            clearSearch()
        }
    }
    ModalSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            CountrySelectionSheet(
                searchText = searchText,
                filteredCountries = filteredCountries,
                searchCode = searchCode,
                changeCountry = changeCountry,
                close = closeSheet
            )
        }
    ) {
        // Vertical scrolling keeps the whole form reachable when it is taller than the space left,
        // for example with the keyboard open.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.register_phone_title),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.height(48.dp))
            PrimaryIcon(painterResource(id = R.drawable.ic_phone_number_large))
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.register_phone_description),
                style = MaterialTheme.typography.h2,
                fontWeight = FontWeight.W800,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // This description goes through markdownResource instead of stringResource, unlike the
            // other texts on the screen.
            Text(text = markdownResource(R.string.register_phone_security_description))
            Spacer(modifier = Modifier.height(32.dp))
            PhoneNumberInput(
                country = country,
                phoneNumber = phoneNumber,
                inputValid = inputValid,
                updateNumber = updateNumber,
                signUp = signUp,
                openSheet = { coroutineScope.launch { bottomSheetState.show() } }
            )
            // The error row and its spacer are added only for invalid input, so valid input keeps
            // the button 16 dp below the field.
            if (!inputValid) {
                Spacer(modifier = Modifier.height(16.dp))
                ErrorRow(
                    text = stringResource(R.string.register_phone_number_error)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Whether the button is enabled comes from its own state flag, separate from
            // inputValid. Clicks are also tagged "SendOTP" for analytics.
            PrimaryButton(
                onClick = signUp,
                modifier = Modifier.fillMaxWidth(),
                enabled = buttonEnabled,
                analyticsName = "SendOTP"
            ) {
                Text(text = stringResource(id = R.string.phone_send_otp))
            }
        }
    }
}

/**
 * Preview of the content alone with a Slovak country, a one-digit number, invalid input, a
 * disabled button and an empty country list, so the error row is shown.
 */
@Preview
@Composable
fun PhoneScreenPreview() {
    SmartboxTheme {
        PhoneScreenContent(
            country = CodeAndCountry("Slovakia", "+421", R.drawable.sk_flag, "421"),
            phoneNumber = "9",
            updateNumber = {},
            signUp = {},
            changeCountry = {},
            filteredCountries = emptyList(),
            searchText = "",
            searchCode = {},
            clearSearch = {},
            buttonEnabled = false,
            inputValid = false,
        )
    }
}
