/*
 * Builds the main menu screen in Jetpack Compose. MenuScreen gets a MenuViewModel, FeatureRouter
 * and WebViewHelper from Koin, wraps everything in a modal bottom sheet, and passes the view state
 * and click handlers into MenuContent. MenuContent lays out a scrollable list of titled sections
 * built from MenuSection and MenuItem. One-shot events from viewModel.viewEvent are collected in a
 * LaunchedEffect and passed to MenuEventCollector together with the sheet state, keyboard
 * controller and context. The logout confirmation dialog is drawn outside the sheet layout, and
 * only while the state's dialog is LogoutConfirm.
 */
package cz.o2.smartbox.menu.main.ui

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.RoundedButtonContent
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.compose.ui.UpdateAppRow
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.common.util.WebViewHelper
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.menu.R
import cz.o2.smartbox.menu.main.viewmodel.MenuDialog
import cz.o2.smartbox.menu.main.viewmodel.MenuSheet
import cz.o2.smartbox.menu.main.viewmodel.MenuViewModel
import cz.o2.smartbox.menu.main.viewmodel.MenuViewState
import cz.o2.smartbox.toolbar.MainScreenToolbar

import kotlinx.coroutines.launch

import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * Renders MenuContent with a Loading sheet and updateAvailable set to true, so the update row is
 * visible, and no-op lambdas for every action. The suppression covers the Scaffold padding
 * parameter that this layout does not use.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MenuContentPreview() = SmartboxTheme {
    Scaffold {
        // The Column is needed because MenuContent is a ColumnScope extension and calls weight(1f)
        // on its own column.
        Column {
            MenuContent(
                uiState = MenuViewState(
                    sheet = MenuSheet.Loading,
                    updateAvailable = true,
                ),
                logout = {},
                openSecurity = {},
                openStickers = {},
                openDisplaySettings = {},
                openGeneralSettings = {},
                openServices = {},
                openLegal = {},
                openUsers = {},
                openInternetHelp = {},
                openSmartHomeHelp = {},
                openInstabug = {},
                updateApp = {},
            )
        }
    }
}

/**
 * Wires the view model, sheet state and navigation together. Bottom-sheet hiding and event
 * handling both run on coroutines tied to this composition.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun MenuScreen(navController: NavController) {
    ScreenTracker("Menu")

    val featureRouter = get<FeatureRouter>()
    val webViewHelper = get<WebViewHelper>()
    val viewModel: MenuViewModel = koinViewModel()

    // With skipHalfExpanded set to true, the sheet moves straight between Hidden and fully
    // expanded and never rests at half height.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    val coroutineScope = rememberCoroutineScope()
    // Hiding the sheet is a suspending animation, so it has to be launched on the remembered scope
    // rather than called directly. The same lambda goes to the sheets and to each
    // MenuEventCollector, so every close path runs hideSheetAndClearPin.
    val closeSheet: () -> Unit = { coroutineScope.launch { hideSheetAndClearPin(viewModel, sheetState) } }

    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    val eventFlow = viewModel.viewEvent
    // Keyed on eventFlow, so collection restarts only if the flow instance changes. A fresh
    // MenuEventCollector is built for each event from the values captured here.
    LaunchedEffect(eventFlow) {
        eventFlow.collect { event ->
            MenuEventCollector(closeSheet, navController, coroutineScope, keyboardController, context, sheetState).emit(event)
        }
    }

    // One read of the state feeds both the sheet content and the menu list, so within a
    // composition pass both see the same values.
    val uiState = viewModel.viewState.value

    ModalSheetLayout(
        sheetContent = {
            MenuSheets(
                sheet = uiState.sheet,
                close = closeSheet,
                pin = uiState.pin,
                pinError = uiState.pinError,
                changePin = OnPinChangedReference(viewModel),
                confirm = ConfirmStepReference(viewModel)
            )
        },
        sheetState = sheetState,
    ) {

        Column {
            MainScreenToolbar(navController)

            // Most actions are small wrapper objects around navController, the view model or the
            // context. The two help entries open web views using URLs supplied by WebViewHelper.
            MenuContent(
                uiState = uiState,
                logout = LogoutDialogReference(viewModel),
                openSecurity = viewModel::openSecurity,
                openStickers = OpenStickersAction(navController),
                openDisplaySettings = OpenDisplaySettingsAction(navController),
                openGeneralSettings = OpenGeneralSettingsAction(navController),
                openServices = OpenServicesAction(navController),
                openLegal = OpenLegalAction(navController),
                openUsers = OpenUsersAction(navController),
                openInternetHelp = webViewLauncher(webViewHelper.internetHelpUrl),
                openSmartHomeHelp = webViewLauncher(webViewHelper.smartHomeHelpUrl),
                openInstabug = OpenInstabugAction(featureRouter),
                updateApp = OpenStoreAction(viewModel, context),
            )
        }
    }

    // The dialog's dismiss and confirm are sent back to the view model, which is expected to clear
    // uiState.dialog so the dialog leaves composition.
    if (uiState.dialog == MenuDialog.LogoutConfirm) {
        LogoutConfirmDialog(
            dismiss = viewModel::dismissDialog,
            confirm = viewModel::confirmLogout,
        )
    }
}

/**
 * The ColumnScope receiver exists so weight(1f) can make this column fill the height left under
 * the toolbar. verticalScroll then lets the sections scroll inside that bounded height.
 */
@Composable
fun ColumnScope.MenuContent(
    uiState: MenuViewState,
    logout: () -> Unit,
    openSecurity: () -> Unit,
    openStickers: () -> Unit,
    openDisplaySettings: () -> Unit,
    openGeneralSettings: () -> Unit,
    openServices: () -> Unit,
    openLegal: () -> Unit,
    openUsers: () -> Unit,
    openInternetHelp: () -> Unit,
    openSmartHomeHelp: () -> Unit,
    openInstabug: () -> Unit,
    updateApp: () -> Unit,
) = Column(
    modifier = Modifier
        .padding(horizontal = 20.dp)
        .verticalScroll(rememberScrollState())
        .weight(1f),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Text(stringResource(id = R.string.menu_title), style = MaterialTheme.typography.h1)

    // The stickers banner appears only for SMARTBOX_V2 gateways. With it shown, the gap to the
    // first section is 24 + 32 + 8 dp; without it, only the 8 dp spacer below remains.
    if (uiState.gatewayModelType == GatewayModelType.SMARTBOX_V2) {
        Spacer(modifier = Modifier.height(24.dp))
        StickersBanner(
            onBuy = openStickers
        )
        Spacer(modifier = Modifier.height(32.dp))
    }

    Spacer(modifier = Modifier.height(8.dp))

    MenuSection(title = stringResource(R.string.menu_section_settings)) {
        MenuItem(
            iconId = R.drawable.ic_design,
            textId = R.string.menu_customize_display,
            analyticsName = "CustomizeDisplay",
            onClick = openDisplaySettings,
        )

        StyledDivider()

        MenuItem(
            iconId = R.drawable.ic_settings,
            textId = R.string.menu_general,
            analyticsName = "GeneralSettings",
            onClick = openGeneralSettings,
        )

        StyledDivider()

        // The services row and its trailing divider are skipped together for a Slovak box. This
        // keeps the General row followed by a single divider before Users.
        if (!uiState.isSlovakBox) {
            MenuItem(
                iconId = R.drawable.ic_shop,
                textId = R.string.menu_services_billing,
                analyticsName = "AdditionalServices",
                onClick = openServices,
            )

            StyledDivider()
        }

        MenuItem(
            iconId = R.drawable.ic_users,
            textId = R.string.menu_users,
            analyticsName = "Users",
            onClick = openUsers,
        )
    }
    Spacer(modifier = Modifier.height(32.dp))
    // The help section has just two rows, each handing its click to a web-view launcher created in
    // MenuScreen.
    MenuSection(title = stringResource(R.string.menu_section_help)) {
        MenuItem(
            iconId = R.drawable.ic_internet,
            textId = R.string.menu_help_internet,
            analyticsName = "InternetTips",
            onClick = openInternetHelp,
        )
        StyledDivider()
        MenuItem(
            iconId = R.drawable.ic_smarthome,
            textId = R.string.menu_help_smarthome,
            analyticsName = "SmartHomeTips",
            onClick = openSmartHomeHelp,
        )
    }

    Spacer(modifier = Modifier.height(32.dp))

    // The application section ends with Logout, which opens the confirmation dialog through the
    // view model instead of logging out at once.
    MenuSection(title = stringResource(R.string.menu_section_application)) {
        MenuItem(
            iconId = R.drawable.ic_bug,
            textId = R.string.menu_support_report_bug,
            analyticsName = "ReportBug",
            onClick = openInstabug,
        )

        StyledDivider()

        MenuItem(
            iconId = R.drawable.ic_security,
            textId = R.string.menu_security,
            analyticsName = "AppSecurity",
            onClick = openSecurity,
        )

        StyledDivider()

        MenuItem(
            iconId = R.drawable.ic_legal,
            textId = R.string.menu_legal,
            analyticsName = "LegalInfo",
            onClick = openLegal,
        )

        StyledDivider()

        MenuItem(
            iconId = R.drawable.ic_logout,
            textId = R.string.menu_logout,
            analyticsName = "Logout",
            onClick = logout,
        )
    }

    Spacer(modifier = Modifier.height(32.dp))

    // The update row and its 16 dp spacer are shown or hidden together, so the gap before the
    // version text only exists when there is an update.
    if (uiState.updateAvailable) {
        UpdateAppRow(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = updateApp,
        )

        Spacer(modifier = Modifier.height(16.dp))
    }

    // The version text is shown on every state and centred, unlike the start-aligned rows above
    // it.
    Text(
        text = uiState.appVersion,
        modifier = Modifier.align(Alignment.CenterHorizontally)
    )

    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Draws a section heading followed by a rounded card. The caller's content lambda becomes the body
 * of a full-width Column inside the card, so rows stack vertically across the card's width.
 */
@Suppress("MagicNumber")
@Composable
fun MenuSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    Text(text = title, style = MaterialTheme.typography.h2)
    Spacer(modifier = Modifier.height(8.dp))

    RoundedBox {
        Column(
            modifier = Modifier.fillMaxWidth(),
            content = content
        )
    }
}

/**
 * Maps resource ids to the shared RoundedButtonContent row. analyticsName is passed through
 * unchanged with the click.
 */
@Composable
fun MenuItem(
    @DrawableRes iconId: Int,
    @StringRes textId: Int,
    analyticsName: String,
    onClick: () -> Unit,
) = RoundedButtonContent(
    text = stringResource(id = textId),
    startIconId = iconId,
    onClick = onClick,
    analyticsName = analyticsName
)

/**
 * Overlays a sticker image on the bottom-left corner of a rounded card. The Box aligns its
 * children at BottomStart, so the image sits on the card's lower edge.
 */
@Suppress("LongMethod", "MagicNumber")
@Composable
fun StickersBanner(
    onBuy: () -> Unit
) {
    Box(
        contentAlignment = Alignment.BottomStart
    ) {
        RoundedBox {
            // Start padding is 16 + 68 = 84 dp, enough to clear the image's 4 dp offset plus 78 dp
            // width (82 dp), so text never runs under the graphic. The card is 70 dp tall, so the
            // 78 dp image sticks up about 8 dp above it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(16.dp)
                    // adjust for sticker graphics
                    .padding(start = 68.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    Text(
                        text = stringResource(R.string.menu_stickers_title),
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = stringResource(R.string.menu_stickers_text),
                        fontSize = 11.sp,
                    )
                }
                // The click is wrapped by clickWithAnalytics under the name "BuyStickers" before
                // onBuy runs. fillMaxHeight makes the button match the row's padded height.
                Button(
                    onClick = clickWithAnalytics("BuyStickers", onClick = onBuy),
                    modifier = Modifier.fillMaxHeight(),
                    content = { Text(text = stringResource(R.string.menu_stickers_buy)) }
                )
            }
        }
        // The 4 dp spacer shifts the image right of the card's edge. The image has no content
        // description, so accessibility services treat it as decorative.
        Row {
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_box_stickers),
                modifier = Modifier
                    .size(78.dp),
                contentDescription = null
            )
        }
    }
}

/**
 * A back press or outside tap and the Cancel button both call dismiss. Only the confirm button
 * calls confirm.
 */
@Composable
fun LogoutConfirmDialog(
    dismiss: () -> Unit,
    confirm: () -> Unit,
) = AlertDialog(
    onDismissRequest = dismiss,
    confirmButton = {
        OutlinedButton(
            onClick = confirm,
            content = { Text(text = stringResource(id = R.string.menu_logout_confirmation_button)) }
        )
    },
    dismissButton = {
        OutlinedButton(
            onClick = dismiss,
            content = { Text(text = stringResource(id = R.string.general_button_cancel)) }
        )
    },
    text = {
        Text(text = stringResource(id = R.string.menu_logout_text))
    },
)
