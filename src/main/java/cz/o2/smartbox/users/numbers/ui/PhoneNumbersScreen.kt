/*
 * Compose UI that lists a user's additional phone numbers, adds one through a bottom sheet and
 * removes one after a confirmation dialog. PhoneNumbersScreen gets a view model from Koin for the
 * given user id. It reads the view state to pick the body, the loading overlay, the dialog and the
 * sheet content, and it collects one-off view events to show or hide the sheet. Every user action
 * is passed back to a view model method. Whether the sheet is shown is held by sheetState, while
 * what the sheet displays comes from viewState.sheet.
 */
package cz.o2.smartbox.users.numbers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConfirmationDialog
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.RequestErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.users.R
import cz.o2.smartbox.users.numbers.viewmodel.PhoneNumbersDialog
import cz.o2.smartbox.users.numbers.viewmodel.PhoneNumbersViewEvent
import cz.o2.smartbox.users.numbers.viewmodel.PhoneNumbersViewModel

import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun PhoneNumbersScreen(
    navController: NavController,
    userId: String?,
) {
    // Nothing to show without a user
    if (userId == null) {
        // Leaving early means none of the remember calls below run and no view model is created
        // with a null id.
        navController.popBackStack()
        return
    }
    ScreenTracker(screenName = "UserAdditionalNumbers")

    // With skipHalfExpanded the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // hide() is a suspend function, so it has to be launched in a scope that lives as long as this
    // composition.
    val closeSheet: () -> Unit = { coroutineScope.launch { sheetState.hide() } }

    // parametersOf hands userId to the Koin definition of the view model, so its state belongs to
    // this user.
    val viewModel: PhoneNumbersViewModel =
        koinViewModel { parametersOf(userId) }
    // The numbers, sheet, dialog and loading flag below are all read from this one state object.
    val viewState = viewModel.viewState.value

    val eventFlow = viewModel.viewEvent
    // Keyed on the flow instance, so collection starts once and restarts only if the view model
    // exposes a different flow. Each event is handled while the screen is composed.
    LaunchedEffect(eventFlow) {
        eventFlow.collect { event ->
            when (event) {
                PhoneNumbersViewEvent.CloseSheet -> closeSheet()
                // show() suspends until the animation ends, so it runs in its own coroutine and
                // the collector can take the next event meanwhile.
                PhoneNumbersViewEvent.ShowAddNumberSheet ->
                    coroutineScope.launch { sheetState.show() }
            }
        }
    }

    // The sheet content is always composed from viewState.sheet, even while sheetState keeps it
    // hidden.
    ModalSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            AddPhoneNumberSheet(
                sheet = viewState.sheet,
                close = viewModel::closeSheet,
                updateNumber = viewModel::updateNumber,
                addNumber = viewModel::addNumber
            )
        },
        content = {
            Column {
                ScreenTitle(
                    title = stringResource(id = R.string.menu_user_phones_other),
                    onBackClick = { navController.popBackStack() }
                )
                // An empty list gets the centred empty state with a primary add button. Two or
                // more numbers, or one, get the list with a secondary add button instead.
                when (viewState.numbers.isEmpty()) {
                    true -> PhoneNumbersEmpty(addNumber = viewModel::showAddNumberSheet)

                    else ->
                        PhoneNumbersContent(
                            numbers = viewState.numbers,
                            removeNumber = viewModel::showRemoveConfirm,
                            addNumber = viewModel::showAddNumberSheet
                        )
                }
            }
        }
    )

    // The loading screen is emitted in addition to the content, not in place of it, so the list
    // stays composed while a request runs.
    if (viewState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }

    // Whichever dialog the state holds is shown; dismissing or confirming it goes back to the view
    // model.
    PhoneNumbersDialogs(
        dialog = viewState.dialog,
        dismiss = viewModel::dismissDialog,
        deleteNumber = viewModel::removeNumber
    )
}

@Composable
fun PhoneNumbersDialogs(
    dialog: PhoneNumbersDialog?,
    dismiss: () -> Unit,
    deleteNumber: (String) -> Unit,
) {
    // Error variants are matched as single values, while RemoveConfirm carries the number. A null
    // dialog draws nothing.
    when (dialog) {
        PhoneNumbersDialog.ConnectionError ->
            ConnectionErrorDialog(onDismiss = dismiss)
        PhoneNumbersDialog.RequestError -> RequestErrorDialog(onDismiss = dismiss)
        PhoneNumbersDialog.UnknownError -> UnknownErrorDialog(onDismiss = dismiss)
        is PhoneNumbersDialog.RemoveConfirm -> {
            // The number is formatted into the confirmation text. Yes deletes exactly that number,
            // and No only dismisses without deleting.
            ConfirmationDialog(
                message = stringResource(id = R.string.menu_user_phone_numbers_delete_confirm, dialog.number),
                onYesClick = { deleteNumber(dialog.number) },
                onNoClick = dismiss,
            )
        }
        null -> Unit
    }
}

@Composable
fun ColumnScope.PhoneNumbersEmpty(
    addNumber: () -> Unit,
) {
    // The weight makes this column fill the height left under the screen title. Centre arrangement
    // centres the content when it fits, and verticalScroll lets it scroll on short screens.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, fill = true)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrimaryIcon(
            painter = painterResource(id = R.drawable.ic_info_large),
            modifier = Modifier.size(64.dp)
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.menu_user_phone_numbers_empty),
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(
                id = R.string.menu_user_phone_numbers_description
            ),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        // This button and the secondary one in the list report the same analytics name,
        // "AddPhoneNumber".
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = addNumber,
            analyticsName = "AddPhoneNumber"
        ) {
            Text(text = stringResource(id = R.string.menu_user_phone_numbers_add))
        }
    }
}

@Composable
fun ColumnScope.PhoneNumbersContent(
    numbers: List<String>,
    removeNumber: (String) -> Unit,
    addNumber: () -> Unit,
) {
    // The weight gives the list the space under the title, and scrolling keeps the add button
    // reachable when there are many numbers.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .weight(1f, fill = true)
                .padding(20.dp)
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.menu_user_phone_numbers),
            style = MaterialTheme.typography.h2
        )
        Spacer(modifier = Modifier.height(8.dp))
        RoundedBox(
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // A divider is placed only between rows. For example, two numbers give one
                    // divider, and a single number gives none.
                    numbers.forEachIndexed { index, number ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 14.dp, end = 16.dp, top = 10.dp, bottom = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = number,
                                modifier = Modifier.weight(1f),
                                fontWeight = FontWeight.Bold
                            )
                            // The lambda captures this row's number, so the view model is told
                            // which number to confirm for removal.
                            RemoveNumberButton(onClick = { removeNumber(number) })
                        }
                        if (index != numbers.lastIndex) {
                            StyledDivider()
                        }
                    }
                }
            }
        )
        Spacer(modifier = Modifier.height(32.dp))
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = addNumber,
            analyticsName = "AddPhoneNumber"
        ) {
            Text(text = stringResource(R.string.menu_user_phone_numbers_add))
        }
    }
}

@Composable
fun RemoveNumberButton(onClick: () -> Unit) {
    // The button's click handler is the callback that clickWithAnalytics returns for the name
    // "RemovePhoneNumber".
    val click = clickWithAnalytics(buttonName = "RemovePhoneNumber", onClick = onClick)
    // Height is held between 28 and 32 dp and width is at least 48 dp. With no vertical content
    // padding, the 28 dp icon fills the button's minimum height.
    Button(
        onClick = click,
        modifier =
            Modifier
                .defaultMinSize(minWidth = 48.dp, minHeight = 28.dp)
                .widthIn(min = 48.dp)
                .heightIn(min = 28.dp, max = 32.dp),
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.onSecondary,
                contentColor = MaterialTheme.colors.primaryVariant
            ),
        contentPadding = PaddingValues(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
    ) {
        Icon(
            modifier = Modifier
                .size(28.dp),
            painter = painterResource(R.drawable.ic_delete_large),
            contentDescription = ""
        )
    }
}

// PREVIEWS _________________________________________________________________________________________

@Preview
@Composable
fun PhoneNumbersEmptyPreview() {
    // The Column supplies the ColumnScope that the extension composable needs for its weight
    // modifier, and it paints the theme background.
    SmartboxTheme {
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colors.background)
        ) {
            PhoneNumbersEmpty(
                addNumber = {}
            )
        }
    }
}

@Preview
@Composable
fun PhoneNumbersPreview() {
    SmartboxTheme {
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colors.background)
        ) {
            // Two sample numbers show two rows separated by one divider.
            PhoneNumbersContent(
                numbers = listOf(
                    "4444444444",
                    "2345678922"
                ),
                removeNumber = {},
                addNumber = {}
            )
        }
    }
}
