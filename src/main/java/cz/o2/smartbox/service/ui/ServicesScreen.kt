/*
 * Builds the services screen. ServicesRoute obtains a ServicesViewModel and a FeatureRouter from
 * Koin and collects the view model's event flow to drive a modal bottom sheet. It renders the view
 * state as a pull-to-refresh list of services with billing and legal sections. User actions in the
 * list, sheet and overlays are handed to objects built from the view model or the router, so the
 * composables here hold no business state. On top of the main layout it stacks, in draw order, a
 * loading overlay, a full-screen EULA panel with its own back handling, and an error dialog chosen
 * from the state.
 */
package cz.o2.smartbox.service.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.RequestErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.service.R
import cz.o2.smartbox.service.viewmodel.ServicesDialog
import cz.o2.smartbox.service.viewmodel.ServicesViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

/**
 * Entry point used by the navigation graph; it only delegates to ServicesRoute.
 */
@Composable
internal fun ServicesScreen() {
    ServicesRoute()
}

/**
 * Composes the whole screen from view-model state. The order of the final blocks matters because
 * later composables draw over earlier ones. The loading overlay covers the list, the EULA panel
 * covers both, and the error dialog comes last.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@Suppress("LongMethod")
fun ServicesRoute() {
    ScreenTracker("Services")
    val viewModel = getViewModel<ServicesViewModel>()
    val featureRouter: FeatureRouter = get()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The sheet starts hidden, and skipHalfExpanded makes it move directly between hidden and
    // fully expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    val viewEvent = viewModel.viewEvent
    // OpenSheet shows and CloseSheet hides the sheet; which sheet appears comes from
    // uiState.sheet. Keying on the flow instance means collection restarts only if the view model
    // hands out a different flow.
    LaunchedEffect(viewEvent) {
        viewEvent.collect(ServicesScreenCollector(scope, sheetState))
    }

    // Read once per composition. The sheet, list and overlays below all take their values from
    // this one snapshot.
    val uiState = viewModel.viewState.value

    // ModalSheetLayout receives the sheet body first, then sheetState, then the screen content as
    // the trailing lambda. The sheet's close callback launches hide() in the remembered scope,
    // because hide is a suspend call and cannot run directly in a click handler.
    ModalSheetLayout(
        {
            // Positional order must match ServiceSheets' parameters: sheet, call operator, hide,
            // expand legal, open full EULA, order, cancel.
            ServiceSheets(
                uiState.sheet,
                ServicesScreenCallO2Action(featureRouter, context),
                { scope.launch { sheetState.hide() } },
                OpenSheetLegalRef(viewModel),
                OpenFullEulaRef(viewModel),
                OrderServiceRef(viewModel),
                CancelServiceRef(viewModel),
            )
        },
        sheetState,
    ) {
        Column {
            // This is null when no dispatcher owner is provided; BackPressAction receives it as it
            // is.
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            ScreenTitle(
                title = stringResource(id = R.string.menu_services_billing),
                onBackClick = BackPressAction(backDispatcher),
            )

            // The refresh indicator follows uiState.isRefreshing, and pulling down calls
            // ReloadFromApiRef. weight(1f) gives the list all the height left under the title.
            SwipeRefresh(
                state = rememberSwipeRefreshState(uiState.isRefreshing),
                onRefresh = ReloadFromApiRef(viewModel),
                modifier = Modifier.weight(1f),
            ) {
                // The list gets ShowOrderSheetRef and ShowCancelSheetRef. The actual order and
                // cancel actions come from OrderServiceRef and CancelServiceRef, which are wired
                // into the sheet above.
                ServicesContent(
                    services = uiState.services,
                    legalExpanded = uiState.legalFooterExpanded,
                    order = ShowOrderSheetRef(viewModel),
                    cancel = ShowCancelSheetRef(viewModel),
                    openBilling = OpenBillingRef(featureRouter),
                    expandLegal = ExpandLegalFooterRef(viewModel),
                    openSmartHomeWeb = webViewLauncher("https://www.operator.example/osobni/internet/chytra-domacnost"),
                )
            }
        }
    }

    // Drawn after the layout, so while screenState is LOADING the overlay sits above the list and
    // the sheet.
    if (uiState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }

    // Enabled only while the EULA panel is visible, so back first closes the panel and otherwise
    // falls through to the normal back behaviour.
    BackHandler(enabled = uiState.fullEulaShown, onBack = viewModel::closeFullEula)

    FullEulaSheet(
        visible = uiState.fullEulaShown,
        close = viewModel::closeFullEula,
    )

    // A null dialog draws nothing, and dismissing any dialog calls dismissDialog.
    ServicesDialogs(
        dialog = uiState.dialog,
        close = viewModel::dismissDialog,
    )
}

/**
 * Maps each ServicesDialog error to the shared dialog of the same kind, all closing through the
 * same callback. Null and any other value show nothing.
 */
@Composable
fun ServicesDialogs(dialog: ServicesDialog?, close: () -> Unit) {
    when (dialog) {
        ServicesDialog.ConnectionError -> ConnectionErrorDialog(close)
        ServicesDialog.ServerError -> RequestErrorDialog(close)
        ServicesDialog.UnknownError -> UnknownErrorDialog(close)
        null -> {}
        else -> {}
    }
}

/**
 * Full-screen EULA panel. The offset lambdas receive the panel's full height, so it slides in from
 * just below the screen and slides back out downward. The top-end label triggers close.
 */
@Composable
fun FullEulaSheet(visible: Boolean, close: () -> Unit) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.primary),
        ) {
            Text(
                text = stringResource(R.string.general_button_close),
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable(onClick = close)
                    .padding(20.dp),
                color = MaterialTheme.colors.onPrimary,
                fontWeight = FontWeight.Bold,
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = stringResource(R.string.eula_text))
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * An activate button of fixed 84 x 38 dp size whose click is wrapped by clickWithAnalytics under
 * "OrderService" before it reaches activate.
 */
@Composable
fun ActivateButton(modifier: Modifier = Modifier, activate: () -> Unit) {
    RoundedBox(modifier, MaterialTheme.colors.primary) {
        Box(
            modifier = Modifier
                .clickable(onClick = clickWithAnalytics("OrderService", onClick = activate))
                .width(84.dp)
                .height(38.dp)
                .padding(12.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.menu_services_activate),
                color = MaterialTheme.colors.onPrimary,
                fontSize = 11.sp,
            )
        }
    }
}

/**
 * Service icon with a status dot in its bottom-start corner. A 13 dp circle in the primary or off
 * colour holds a 7 dp circle in green or soft steel, which leaves a 3 dp ring. Both colours
 * animate when enabled changes.
 */
@Composable
private fun ServiceIcon(enabled: Boolean, iconId: Int, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        PrimaryIcon(
            painter = painterResource(iconId),
            modifier = Modifier.size(40.dp),
        )
        val ringColor by animateColorAsState(
            if (enabled) MaterialTheme.colors.primary else LocalExtraColors.current.offColor,
        )
        Surface(
            modifier = Modifier
                .size(13.dp)
                .align(Alignment.BottomStart),
            shape = CircleShape,
            color = ringColor,
        ) {
            Box {
                val dotColor by animateColorAsState(if (enabled) Green else SteelSoft)
                Surface(
                    modifier = Modifier
                        .size(7.dp)
                        .align(Alignment.Center),
                    shape = CircleShape,
                    color = dotColor,
                    content = {},
                )
            }
        }
    }
}

/**
 * One list row. The background and status dot follow service.ordered. Ordered rows offer a cancel
 * button and other rows offer ActivateButton, and both report the row's ServiceModel. Smart home
 * rows also get a whole-row click that opens the web page and an arrow badge beside the name.
 */
@Composable
@Suppress("LongMethod")
fun ServiceItem(
    service: ServiceModel,
    order: (ServiceModel) -> Unit,
    cancel: (ServiceModel) -> Unit,
    openSmartHomeWeb: () -> Unit,
) {
    val backgroundColor by animateColorAsState(
        if (service.ordered) MaterialTheme.colors.primary else LocalExtraColors.current.offColor,
    )
    val itemModifier = Modifier
        .fillMaxWidth()
        .background(backgroundColor)
    // Only the smart home package links to its web
    val clickableModifier = if (service.packageGroup == PackageGroup.SMART_HOME) {
        itemModifier.clickable(onClick = openSmartHomeWeb)
    } else {
        itemModifier
    }

    ConstraintLayout(modifier = clickableModifier.padding(16.dp)) {
        // Six references are created for every row, although smartHomeBadge is bound only for
        // smart home rows.
        val (icon, name, description, button, price, smartHomeBadge) = createRefs()

        ServiceIcon(
            enabled = service.ordered,
            iconId = service.getIconId(),
            modifier = Modifier.constrainAs(icon) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        )
        Text(
            text = service.name,
            modifier = Modifier.constrainAs(name) {
                start.linkTo(icon.end, 16.dp)
                top.linkTo(icon.top)
            },
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        // The description starts at the parent's start below the icon, not under the name, so it
        // spans the full row width.
        Text(
            text = service.description,
            modifier = Modifier.constrainAs(description) {
                top.linkTo(icon.bottom, 8.dp)
                start.linkTo(parent.start)
            },
        )

        // Shared by both button variants, so either one sits 16 dp below the description and
        // aligns with the icon.
        val buttonModifier = Modifier.constrainAs(button) {
            top.linkTo(description.bottom, 16.dp)
            start.linkTo(icon.start)
        }
        if (service.ordered) {
            SecondaryButton(
                onClick = { cancel(service) },
                modifier = buttonModifier,
                height = 38.dp,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                analyticsName = "CancelService",
            ) {
                Text(text = stringResource(R.string.menu_services_cancel))
            }
        } else {
            ActivateButton(buttonModifier) { order(service) }
        }

        // Linked to both the top and bottom of the button, so the price is vertically centred on
        // it at the row's end.
        Text(
            text = service.getPriceLocalized(),
            modifier = Modifier.constrainAs(price) {
                top.linkTo(button.top)
                bottom.linkTo(button.bottom)
                end.linkTo(parent.end)
            },
            fontWeight = FontWeight.Bold,
        )

        if (service.packageGroup == PackageGroup.SMART_HOME) {
            RoundedBox(
                Modifier.constrainAs(smartHomeBadge) {
                    top.linkTo(name.top)
                    bottom.linkTo(name.bottom)
                    start.linkTo(name.end, 8.dp)
                },
                MaterialTheme.colors.primary,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Video recording maps to the webcam icon; every other package group, smart home included, gets
 * the smart home icon.
 */
fun ServiceModel.getIconId() =
    when (packageGroup) {
        PackageGroup.VIDEO_RECORDING -> {
            R.drawable.ic_webcam
        }
        else -> {
            R.drawable.ic_smarthome
        }
    }

/**
 * Only the exact string "EUR" gets €, and any other currency code is shown as Kč. The price is
 * rounded to whole units, so 149.6f with "CZK" becomes "150 Kč" before it is placed in the price
 * resource. String.format uses the device's default locale.
 */
@Composable
fun ServiceModel.getPriceLocalized(): String {
    val currencySymbol = if (currency == "EUR") "€" else "Kč"
    return stringResource(
        R.string.menu_services_price,
        String.format("%.0f %s", price, currencySymbol),
    )
}

/**
 * Scrollable body of the screen. It holds the services card, a billing row, and the legal footer,
 * which stays collapsed to three lines until expandLegal is called.
 */
@Composable
@Suppress("LongMethod")
fun ServicesContent(
    services: List<ServiceModel>,
    legalExpanded: Boolean,
    order: (ServiceModel) -> Unit,
    cancel: (ServiceModel) -> Unit,
    openBilling: () -> Unit,
    expandLegal: () -> Unit,
    openSmartHomeWeb: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.menu_services_section_title),
            style = MaterialTheme.typography.h2,
        )
        Spacer(modifier = Modifier.height(8.dp))
        RoundedBox {
            Column {
                // A divider goes after each item except the last, so three services get dividers
                // after indexes 0 and 1. An empty list leaves the card empty.
                services.forEachIndexed { index, serviceModel ->
                    ServiceItem(
                        service = serviceModel,
                        order = order,
                        cancel = cancel,
                        openSmartHomeWeb = openSmartHomeWeb,
                    )

                    if (index != services.lastIndex) {
                        StyledDivider()
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The whole row is clickable and is reported to clickWithAnalytics as "OpenBilling" before
        // openBilling runs.
        RoundedBox {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = clickWithAnalytics(
                            "OpenBilling",
                            onClick = openBilling,
                        ),
                    )
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrimaryIcon(
                    painter = painterResource(R.drawable.ic_calculator),
                    modifier = Modifier.size(24.dp),
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.menu_services_open_billing),
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.width(16.dp))
                PrimaryIcon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    modifier = Modifier.size(24.dp),
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // maxLines of 3 truncates the footer while it is collapsed; Integer.MAX_VALUE lifts the
        // limit once it is expanded.
        Text(
            text = stringResource(R.string.menu_services_legal_footer),
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            maxLines = if (legalExpanded) Integer.MAX_VALUE else 3,
        )

        // The show-all row disappears once the footer is expanded, and nothing here collapses the
        // footer again.
        if (!legalExpanded) {
            ShowAllRow(expandLegal)
        }
    }
}

@Preview
@Composable
fun ServicesContentPreview() {
    // Sample rows cover one unordered smart home service and one ordered video recording service,
    // so both button variants and the web badge appear.
    val services = listOf(
        ServiceModel(
            1,
            1,
            PackageGroup.SMART_HOME,
            "",
            name = "Smart Home",
            description = "Ovládání domácích zařízení",
            price = 0f,
            currency = "CZK",
            ordered = false,
        ),
        ServiceModel(
            1,
            1,
            PackageGroup.VIDEO_RECORDING,
            "",
            name = "Videozáznam",
            description = "Záznam videa z kamery",
            price = 0f,
            currency = "CZK",
            ordered = true,
        ),
    )

    // Local state lets expandLegal toggle the footer inside the preview.
    val (legalExpanded, setLegal) = remember { mutableStateOf(false) }

    SmartboxTheme {
        ServicesContent(
            services = services,
            legalExpanded = legalExpanded,
            order = { },
            cancel = { },
            openBilling = { },
            expandLegal = { setLegal(!legalExpanded) },
            openSmartHomeWeb = { },
        )
    }
}
