/*
 * Builds the main-screen top bar in Compose: a gateway selector on the left, a logo in the centre,
 * an add menu on the right and, unless the gateway is suspended, an events bell beside it.
 * MainScreenToolbar reads ToolbarViewModel state and Koin-provided services, turns them into plain
 * values and callbacks, and passes them to MainScreenToolbarContent. That function takes no
 * injected objects, which lets MainToolbarPreview call it with fixed data. Gateway picks flow back
 * through viewModel.selectGateway, and the view model's dialog field is drawn separately by
 * ToolbarDialogs. Each dropdown keeps its own expanded flag in rememberSaveable state.
 */
package cz.o2.smartbox.toolbar

import android.annotation.SuppressLint

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController

import cz.o2.smartbox.common.R
import cz.o2.smartbox.common.compose.dialog.ConfirmationDialog
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.common.extensions.iconId
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.abstractions.SetGatewayToPair
import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.repo.GatewayRepository

import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

/**
 * Wires the injected router and pairing setter into the toolbar. navController may be null; only
 * the plan entry uses it, through a safe call, so with null that entry closes the menu and does
 * nothing else. suspendedGateway both trims the add menu and hides the events bell.
 */
@Suppress("LongMethod")
@Composable
fun MainScreenToolbar(
    navController: NavController?,
    suspendedGateway: Boolean = false,
) {
    // All state fields used below come from this one read: gateways, selectedGatewayId,
    // hasUnSeenEvents and dialog.
    val viewModel = getViewModel<ToolbarViewModel>()
    val state = viewModel.viewState.value
    val context = LocalContext.current
    val router: FeatureRouter = get()
    val setGatewayToPair: SetGatewayToPair = get()
    // The two halves of the returned pair fill the two format arguments of the invite text. The
    // text is built even when suspended, where the user entry that shares it is not offered.
    val dynamicLink = viewModel.dynamicLink()
    val inviteText = stringResource(R.string.user_invite_text, dynamicLink.first, dynamicLink.second)

    // Each entry pairs an icon, a title, a string key and the action run on tap. While suspended
    // only the smartbox pairing entry is offered. Otherwise there are five entries, shown in this
    // order: smartbox, booster, device, user, plan.
    val addMenuItems =
        if (suspendedGateway) {
            listOf(
                AddMenuItem(
                    R.drawable.ic_wifi,
                    R.string.menu_add_smartbox,
                    "ToolbarAddSmartBox",
                ) { router.openPairFromMain(context) },
            )
        } else {
            // The booster and generic device entries share openDevicePair and differ only by its
            // boolean argument, true for the booster.
            listOf(
                AddMenuItem(
                    R.drawable.ic_wifi,
                    R.string.menu_add_smartbox,
                    "ToolbarAddSmartBox",
                ) { router.openPairFromMain(context) },
                AddMenuItem(
                    R.drawable.ic_booster,
                    R.string.menu_add_smartbooster,
                    "ToolbarAddSmartBooster",
                ) { router.openDevicePair(context, true) },
                AddMenuItem(
                    R.drawable.ic_smarthome,
                    R.string.menu_add_device,
                    "ToolbarAddDevice",
                ) { router.openDevicePair(context, false) },
                AddMenuItem(
                    R.drawable.ic_users,
                    R.string.menu_add_user,
                    "ToolbarAddUser",
                ) { router.shareText(context, inviteText) },
                AddMenuItem(
                    R.drawable.ic_plan,
                    R.string.menu_add_plan,
                    "ToolbarAddRule",
                ) { navController?.navigate("smarthome/rules") },
            )
        }

    // The current gateway is found by matching globalId against selectedGatewayId. With no match,
    // including an empty list, it is null, and the selector shows the default home icon and an
    // empty name.
    MainScreenToolbarContent(
        currentGateway = state.gateways.find { it.globalId == state.selectedGatewayId },
        allGateways = state.gateways,
        onSelectedGateway = viewModel::selectGateway,
        addMenuItems = addMenuItems,
        hasUnSeenEvent = state.hasUnSeenEvents,
        suspendedGateway = suspendedGateway,
        onAlarmClick = { router.openEvents(context) },
    )

    // The confirm steps run in order: the dialog is dismissed, the chosen gateway's globalId is
    // stored via setGatewayToPair, and then the pairing screen opens.
    ToolbarDialogs(
        dialog = state.dialog,
        dismiss = viewModel::dismissDialog,
        confirm = {
            viewModel.dismissDialog()
            setGatewayToPair(it.globalId)
            router.openPairFromMain(context)
        },
    )
}

/**
 * Only PairGatewayDialog draws anything; null or any other variant renders nothing. Yes passes the
 * dialog's own gateway to confirm, and No calls dismiss unchanged.
 */
@Composable
fun ToolbarDialogs(
    dialog: ToolbarDialog?,
    dismiss: () -> Unit,
    confirm: (GatewayModel) -> Unit,
) {
    when (dialog) {
        is ToolbarDialog.PairGatewayDialog -> {
            ConfirmationDialog(
                message = stringResource(R.string.pair_gateway_dialog_text),
                onYesClick = { confirm(dialog.gatewayModel) },
                onNoClick = dismiss,
            )
        }

        else -> {
            /* nothing to show */
        }
    }
}

/**
 * Lays out the bar from plain inputs only; it reads no view model, router or navigation.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun MainScreenToolbarContent(
    currentGateway: GatewayModel?,
    allGateways: List<GatewayModel>,
    onSelectedGateway: (GatewayModel) -> Unit,
    addMenuItems: List<AddMenuItem>,
    hasUnSeenEvent: Boolean,
    suspendedGateway: Boolean,
    onAlarmClick: () -> Unit,
) {
    ConstraintLayout(
        modifier =
            Modifier.fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
    ) {
        // All four references are created on every pass, even when the bell is left out and its
        // reference stays unused.
        val (left, center, alarm, add) = createRefs()

        // gateway selector (left)
        GatewayDropdown(
            modifier =
                Modifier.constrainAs(left) {
                    // The selector is centred vertically on the logo rather than on the parent, so
                    // both share one centre line.
                    start.linkTo(parent.start)
                    top.linkTo(center.top)
                    bottom.linkTo(center.bottom)
                },
            currentGateway = currentGateway,
            allGateways = allGateways,
            onSelected = onSelectedGateway,
        )

        // o2 logo (center)
        PrimaryIcon(
            painter = painterResource(R.drawable.ic_o2),
            modifier =
                Modifier.size(32.dp)
                    .constrainAs(center) {
                        // Linking all four edges to the parent centres the logo both ways; the
                        // selector and the bell take their vertical position from it or from the
                        // add button.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
        )

        // add button (right)
        AddMenuDropdown(
            modifier =
                Modifier.constrainAs(add) {
                    // The add button is pinned to the end edge and anchors the bell's position.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            addMenuItems = addMenuItems,
        )

        // The bell's end is linked to the add button's start, so it sits directly left of it and
        // matches its vertical centre. Its tap runs onAlarmClick through clickWithAnalytics under
        // the key "ToolbarOpenEvents".
        if (!suspendedGateway) {
            // alarm icon, left of the add button
            AlarmIcon(
                hasUnSeenEvent = hasUnSeenEvent,
                modifier =
                    Modifier.clickable(onClick = clickWithAnalytics("ToolbarOpenEvents", onClick = onAlarmClick))
                        .constrainAs(alarm) {
                            end.linkTo(add.start)
                            top.linkTo(add.top)
                            bottom.linkTo(add.bottom)
                        },
            )
        }
    }
}

@Suppress("LongMethod")
@Composable
fun GatewayDropdown(
    modifier: Modifier = Modifier,
    currentGateway: GatewayModel?,
    allGateways: List<GatewayModel>,
    onSelected: (GatewayModel) -> Unit,
) {
    // True only for exactly one gateway. With zero gateways the row stays clickable and an empty
    // menu is composed.
    val singleGateway = allGateways.size == 1
    // rememberSaveable keeps the open flag across activity recreation, such as a rotation.
    var expanded by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier =
                Modifier.height(32.dp)
                    .clickable(enabled = !singleGateway) {
                        expanded = true
                    },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Falls back to the home box icon when there is no current gateway or it has no icon.
            PrimaryIcon(
                painter = painterResource(id = currentGateway?.icon?.iconId ?: R.drawable.ic_box_home),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A null name shows as empty text; weight lets the name take the row's spare width and
            // end in an ellipsis on one line.
            Text(
                text = currentGateway?.name ?: "",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The down arrow appears only when there is something to choose, matching the click
            // enablement above.
            if (!singleGateway) {
                PrimaryIcon(
                    painter = painterResource(id = R.drawable.ic_arrow_down_small),
                )
            }
        }

        // The menu is composed only when there is a choice, so with one gateway the expanded flag
        // can never open anything.
        if (!singleGateway) {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    expanded = false
                },
                offset =
                    DpOffset(
                        x = 0.dp,
                        y = 4.dp,
                    ),
            ) {
                allGateways.forEach { dropdownGateway ->
                    // selected gateway is highlighted, unpaired ones are greyed out
                    val (iconColor, textColor) =
                        when {
                            // The branches are checked in order, so the current gateway stays
                            // highlighted even if it is unpaired. For example, an unselected
                            // gateway with paired set to false or to null takes the grey border
                            // colour.
                            currentGateway == dropdownGateway ->
                                MaterialTheme.colors.primary to MaterialTheme.colors.primary
                            dropdownGateway.paired != true ->
                                LocalExtraColors.current.borderColor to LocalExtraColors.current.borderColor
                            else ->
                                MaterialTheme.colors.onBackground to MaterialTheme.colors.onSurface
                        }
                    // Selecting reports the gateway first and then closes the menu; items are at
                    // least 200dp wide.
                    DropdownMenuItem(
                        onClick = {
                            onSelected(dropdownGateway)
                            expanded = false
                        },
                        modifier = Modifier.widthIn(min = 200.dp),
                    ) {
                        Icon(
                            painter = painterResource(id = dropdownGateway.icon?.iconId ?: R.drawable.ic_box_home),
                            contentDescription = null,
                            tint = iconColor,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = dropdownGateway.name ?: "",
                            color = textColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun AddMenuDropdown(
    modifier: Modifier = Modifier,
    addMenuItems: List<AddMenuItem>,
) {
    // This flag is separate from the gateway selector's, so the two menus open and close
    // independently.
    var expanded by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = modifier,
    ) {
        // Only the 32dp plus icon is clickable, not the label next to it. The label's 32dp start
        // padding places it right after the icon.
        PrimaryIcon(
            painter = painterResource(id = R.drawable.ic_plus),
            modifier =
                Modifier.align(Alignment.CenterStart).clickable { expanded = true }
                    .size(32.dp)
                    .padding(4.dp),
        )
        Text(stringResource(R.string.general_button_add), Modifier.align(Alignment.CenterStart).padding(start = 32.dp))

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            offset = DpOffset(x = 0.dp, y = 4.dp),
            properties = PopupProperties(clippingEnabled = true),
        ) {
            // The menu flag is cleared before the item's action runs, so the menu is already
            // closing when an action such as navigation starts.
            addMenuItems.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        item.onClick()
                    },
                    modifier = Modifier.widthIn(min = 200.dp),
                ) {
                    // The title takes the spare width, which pushes the tinted icon to the end of
                    // each row.
                    Text(
                        text = stringResource(item.titleId),
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.onSurface,
                    )
                    Icon(
                        painter = painterResource(id = item.iconId),
                        contentDescription = null,
                        tint = MaterialTheme.colors.primary,
                    )
                }
            }
        }
    }
}

/**
 * The tap handler comes from the caller's modifier, so the whole box, bell and label together, is
 * the touch target.
 */
@Composable
fun AlarmIcon(
    hasUnSeenEvent: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        // The bell is 32dp with 4dp padding, and the label's 32dp start padding places it right
        // after the bell.
        PrimaryIcon(
            painter = painterResource(R.drawable.ic_alarm),
            modifier = Modifier.size(32.dp).padding(4.dp),
        )
        Text(stringResource(R.string.events_title), Modifier.align(Alignment.CenterStart).padding(start = 32.dp))

        if (hasUnSeenEvent) {
            // The 16dp surface minus 4dp padding on each side leaves an 8dp orange dot, placed in
            // the top-end corner of the 32dp bell and its word.
            Surface(
                modifier =
                    Modifier.size(16.dp)
                        .padding(4.dp)
                        .align(Alignment.TopEnd),
                shape = CircleShape,
                color = Orange,
            ) {}
        }
    }
}

/**
 * Drives the content with two placeholder gateways from emptyGateway and no add entries. Selection
 * is held in local state, so picking a gateway in an interactive preview updates the header.
 */
@Preview(
    name = "MainToolbarPreview",
)
/**
 * The Scaffold content lambda ignores its padding parameter, which this annotation silences.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MainToolbarPreview() {
    val testGws =
        listOf(
            GatewayRepository.emptyGateway("Pavel Doma"),
            GatewayRepository.emptyGateway("Pavel Byt"),
        )

    var currentGateway by remember { mutableStateOf(testGws.first()) }

    SmartboxTheme {
        Scaffold {
            MainScreenToolbarContent(
                currentGateway = currentGateway,
                allGateways = testGws,
                onSelectedGateway = { currentGateway = it },
                addMenuItems = emptyList(),
                hasUnSeenEvent = false,
                suspendedGateway = false,
                onAlarmClick = {},
            )
        }
    }
}
