/*
 * Builds the app's main screen: a Scaffold whose bottom tab bar sits over a NavHost holding the
 * network, smart home and menu graphs, plus a layer for the main dialogs. MainScaffold reads the
 * view model's state (online flag, alarm flag, current dialog) on each recomposition and passes it
 * down. MainNavigation watches the nav controller's back stack to decide which tab is selected and
 * navigates when a tab is tapped. TabIndicator then slides a bar under that tab, using the
 * Screen.bias extension to position it.
 */
package cz.o2.smartbox.main.ui

import android.annotation.SuppressLint

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.animateHorizontalAlignmentAsState
import cz.o2.smartbox.common.extensions.clearBackStackAndGoTo
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.main.R
import cz.o2.smartbox.main.viewmodel.MainDialog
import cz.o2.smartbox.main.viewmodel.MainViewModel

import cz.o2.smartbox.menu.domain.addMenuHierarchy
import cz.o2.smartbox.network.domain.addNetworkHierarchy
import cz.o2.smartbox.smarthome.domain.addSmarthomeHierarchy

import org.koin.androidx.compose.get

/**
 * This list sets the left-to-right tab order. It must stay in step with Screen.bias (-1, 0, 1) and
 * with the 1/3 width in TabIndicator, or the indicator will not line up with the tabs.
 */
val navItems = listOf(
    Screen.Internet,
    Screen.SmartHome,
    Screen.Menu
)

@Composable
fun MainScaffold(
    viewModel: MainViewModel
) {
    // The NavHost and the bottom bar share this remembered controller, so the bar always reflects
    // the back stack of the graph shown above it.
    val navController = rememberNavController()
    val router: FeatureRouter = get()

    // Both bottom-bar flags come from viewState.value, so the bar recomposes when the view model
    // replaces its state. The NavHost starts at "network", the same route the tab clicks later pop
    // back to.
    Scaffold(
        bottomBar = { MainNavigation(navController, viewModel.viewState.value.isOnline, viewModel.viewState.value.gatewayHasAlarm) },
    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = "network",
            modifier = Modifier.padding(innerPadding).fillMaxSize(),
            builder = {
                addNetworkHierarchy(navController)
                addSmarthomeHierarchy(navController)
                addMenuHierarchy(navController)
            }
        )
    }

    // The dialog layer is composed alongside the Scaffold rather than inside it, so it does not
    // depend on which tab is showing.
    MainDialogs(
        dialog = viewModel.viewState.value.dialog,
        openOnboard = { router.openOnBoard() },
        dismissDialog = { viewModel.dismissDialog() }
    )
}

@Composable
fun MainDialogs(
    dialog: MainDialog?,
    openOnboard: () -> Unit,
    dismissDialog: () -> Unit
){
    // Only DoOnboarding shows anything; null or any other value draws nothing. The confirm button
    // only calls openOnboard and does not dismiss the dialog. Tapping outside, pressing back or
    // tapping the dismiss button all call dismissDialog.
    when (dialog) {
        MainDialog.DoOnboarding -> AlertDialog(
            onDismissRequest = dismissDialog,
            confirmButton = {
                TextButton(onClick = openOnboard) {
                    Text(text = stringResource(id = R.string.main_dialog_onboarding_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = dismissDialog) {
                    Text(text = stringResource(id = R.string.main_dialog_onboarding_dismiss))
                }
            },
            text = {
                Text(text = stringResource(id = R.string.main_dialog_onboarding_text))
            }
        )
        else -> {}
    }
}

/**
 * Draws a 30dp icon with 3dp inner padding. When hasDot is true, a 13dp circle in the theme's
 * error colour is overlaid at the top-end corner of the Box.
 */
@Composable
private fun TabIcon(
    @DrawableRes iconId: Int,
    hasDot: Boolean = false,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        PrimaryIcon(
            painterResource(id = iconId),
            Modifier
                .size(30.dp)
                .padding(3.dp)
        )
        if(hasDot) {
            Surface(
                modifier = Modifier
                    .size(13.dp)
                    .align(Alignment.TopEnd),
                shape = CircleShape,
                color = MaterialTheme.colors.error
            ) {}
        }
    }
}

@Composable
fun MainNavigation(navController: NavHostController, isOnline: Boolean, hasAlarm: Boolean) {
    Surface(
        color = MaterialTheme.colors.background
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Offline
            if (!isOnline) {
                // While offline, a divider and a warning row are added above the tabs, so the
                // bottom bar grows taller and Scaffold's innerPadding grows with it.
                StyledDivider()
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_warning),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(id = R.string.general_status_app_offline)
                    )
                }
            }

            Box {
                // Divider
                StyledDivider()

                // Tabs
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                // The route is null before the graph has a current entry, and then no tab is
                // marked selected.
                val currentRoute = navBackStackEntry?.destination?.route
                // This is the fallback, so the indicator stays under the first tab when no route
                // matches.
                var selectedScreen: Screen = Screen.Internet
                Row {

                    // Selection is a substring test: a destination route that contains a tab's
                    // route selects that tab. If more than one tab matches, selectedScreen ends up
                    // as the last match in navItems order, and every matching tab is drawn as
                    // selected.
                    navItems.forEach { screen ->
                        val selected = currentRoute?.contains(screen.route) == true
                        if (selected) selectedScreen = screen

                        NavigationItem(
                            screen = screen,
                            selected = selected,
                            hasAlarm = hasAlarm,
                            onClick = {
                                // Skip navigation when the tab's route is already the current one
                                if (currentRoute != screen.route) {
                                    // The Internet tab goes through clearBackStackAndGoTo. The
                                    // other tabs navigate with popUpTo("network"), which is not
                                    // inclusive, so entries above network are popped first.
                                    // Switching between tabs therefore does not keep stacking
                                    // entries, and back returns to the network destination.
                                    if (screen == Screen.Internet)
                                        navController.clearBackStackAndGoTo(screen.route)
                                    else
                                        navController.navigate(screen.route) { popUpTo("network") }
                                }
                            }
                        )
                    }
                }
                // Composed after the divider in the same Box, so the 2dp bar is painted over the
                // divider line.
                TabIndicator(selectedScreen)
            }
        }
    }
}

@Composable
fun TabIndicator(selectedScreen: Screen) {
    // The target alignment is animated, so the bar slides between tabs instead of jumping.
    val animatedBias = animateHorizontalAlignmentAsState(
        selectedScreen.bias
    ).value

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = animatedBias
    ) {
        // The box takes one third of the width, one slot per tab. An alignment bias of -1, 0 or 1
        // puts it at the left edge, the centre or the right edge, matching the three equal-weight
        // tabs. The 20dp horizontal padding matches NavigationItem's padding.
        Box(
            modifier = Modifier
                .fillMaxWidth(1 / 3f)
                .padding(horizontal = 20.dp)
        ) {
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp),
            ) {}
        }
    }
}

/**
 * This when has no else branch and still compiles, so these three are all of Screen's cases;
 * adding a case forces a bias to be chosen here.
 */
val Screen.bias: Float
    get() = when (this) {
        Screen.Internet -> -1f
        Screen.SmartHome -> 0f
        Screen.Menu -> 1f
    }

/**
 * weight(1f) gives every item in the Row an equal share of the width.
 */
@Composable
fun RowScope.NavigationItem(
    screen: Screen,
    selected: Boolean,
    hasAlarm: Boolean,
    onClick: () -> Unit
) {
    // The label colour is animated between onSurface (selected) and onBackground (not selected).
    val textColor by animateColorAsState(if (selected) MaterialTheme.colors.onSurface else MaterialTheme.colors.onBackground)
    val indication = ripple(bounded = false, color = MaterialTheme.colors.onSurface)
    // The interaction source is remembered so the unbounded ripple keeps its state across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // clickable comes before padding, so the touch area includes the 20dp side padding. The click
    // handler is built by clickWithAnalytics from the screen's analyticsName and onClick.
    Column(
        modifier = Modifier
            .weight(1f)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = clickWithAnalytics(screen.analyticsName, onClick = onClick)
            )
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        TabIcon(
            iconId = if(selected) screen.selectedIconId else screen.iconId,
            hasDot = hasAlarm && screen.route == "smarthome"
        )
        Text(
            text = stringResource(id = screen.stringId),
            color = textColor,
            fontSize = 10.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * In the preview, Internet is selected and hasAlarm is true, so both the selected styling and the
 * alarm dot are visible. The empty content lambda ignores the Scaffold padding, which is why the
 * lint warning is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun NavigationItemPreview()
{
    SmartboxTheme {
        Scaffold(bottomBar = {
            Row {
                navItems.forEach { screen ->
                    NavigationItem(
                        screen = screen,
                        selected = screen == Screen.Internet,
                        hasAlarm = true,
                        onClick = {}
                    )
                }
            }
        }) {}
    }
}
