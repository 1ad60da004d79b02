/*
 * Shows the rules the user can add, in a pull-to-refresh list under a title bar with back
 * navigation. AvailableRulesScreen gets the view model from Koin, reads its current state and
 * collects its one-off events to navigate to rule detail. AvailableRulesScreenContent draws the
 * rules only from the state it is passed and sends each tap to the view model's openRule.
 */
package cz.o2.smartbox.rules.available.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.core.db.model.RuleModel
import cz.o2.smartbox.rules.R
import cz.o2.smartbox.rules.available.viewmodel.AvailableRulesViewEvent
import cz.o2.smartbox.rules.available.viewmodel.AvailableRulesViewModel
import cz.o2.smartbox.rules.available.viewmodel.AvailableRulesViewState
import cz.o2.smartbox.rules.domain.openRuleDetail
import cz.o2.smartbox.rules.main.ui.Rule
import org.koin.androidx.compose.getViewModel

@Composable
fun AvailableRulesScreen(
    navController: NavController,
) {
    val viewModel = getViewModel<AvailableRulesViewModel>()
    val viewState: AvailableRulesViewState = viewModel.viewState.value
    val viewEvent = viewModel.viewEvent

    // Keyed on the event stream, so collection starts once and restarts only if the view model
    // exposes a different stream; it stops when the screen leaves composition.
    LaunchedEffect(viewEvent) {
        viewEvent.collect {
            when (it) {
                AvailableRulesViewEvent.OpenRuleDetail -> navController.openRuleDetail()
            }
        }
    }

    Column {
        ScreenTitle(
            title = stringResource(id = R.string.smarthome_rules_add_rule_title),
            onBackClick = {
                navController.popBackStack()
            }
        )
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = viewState.screenState == ScreenState.LOADING),
            onRefresh = { viewModel.loadFromApi() },
            modifier = Modifier.weight(1f),
        ) {
            AvailableRulesScreenContent(
                uiState = viewState,
                onRuleClick = viewModel::openRule
            )
        }
    }
}

@Composable
fun AvailableRulesScreenContent(
    uiState: AvailableRulesViewState,
    onRuleClick: (ruleModel: RuleModel) -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        RoundedBox {
            Column {
                uiState.rules.forEachIndexed { index, rule ->
                    Rule(
                        ruleModel = rule,
                        onRuleClick = onRuleClick
                    )
                    // Dividers go only between rows, so three rules give two dividers, and an
                    // empty list leaves an empty rounded box.
                    if (index != uiState.rules.lastIndex) {
                        StyledDivider()
                    }
                }
            }
        }
    }
}
