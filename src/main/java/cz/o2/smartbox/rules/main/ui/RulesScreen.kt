/*
 * Renders the smart-home rules screen: a title bar above a pull-to-refresh area that holds a
 * scrollable list of active rules, a list of recommended rules and a button to browse all rules.
 * Data flows one way: RulesScreen reads the view model's current state and hands it down to
 * RulesContent, which draws each entry with Rule or falls back to EmptyRules. Taps flow back up as
 * callbacks. Rule taps go to the view model, and the detail screen opens only when the view model
 * emits an OpenRuleDetail event. Back and show-all navigate straight through the NavController.
 */
package cz.o2.smartbox.rules.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.core.db.model.RuleModel
import cz.o2.smartbox.rules.R
import cz.o2.smartbox.rules.domain.openAvailableRules
import cz.o2.smartbox.rules.domain.openRuleDetail
import cz.o2.smartbox.rules.ktx.smallIconId
import cz.o2.smartbox.rules.main.viewmodel.RulesViewEvent
import cz.o2.smartbox.rules.main.viewmodel.RulesViewModel
import cz.o2.smartbox.rules.main.viewmodel.RulesViewState
import cz.o2.smartbox.common.compose.util.rememberViewModelStoreOwner
import org.koin.androidx.compose.getViewModel

@Composable
fun RulesScreen(
    navController: NavController
) {
    // ViewModels
    val viewModel: RulesViewModel = getViewModel(viewModelStoreOwner = rememberViewModelStoreOwner("Rules"))

    // Navigation
    LaunchedEffect(key1 = viewModel.viewEvent) {
        // Collection starts when this composable enters the composition and is restarted only if
        // the viewEvent object itself changes, because it is the effect key.
        viewModel.viewEvent.collect {
            when (it) {
                RulesViewEvent.OpenRuleDetail -> {
                    navController.openRuleDetail()
                }
            }
        }
    }

    // Data
    val viewState = viewModel.viewState.value
    // The refresh indicator spins exactly while screenState is LOADING; any other state hides it.
    val swipeRefreshState = rememberSwipeRefreshState(viewState.screenState == ScreenState.LOADING)

    Column(
        modifier = Modifier
    ) {
        ScreenTitle(
            title = stringResource(R.string.smarthome_rules),
            onBackClick = { navController.popBackStack() }
        )
        // weight(1f) gives the refresh area all the height left below the title, so the scrolling
        // column inside gets a bounded height. Pulling down calls loadFromApi, and the indicator
        // only appears if that moves screenState to LOADING.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { viewModel.loadFromApi() },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Rule taps are passed to the view model rather than navigating here; the detail
            // screen opens only once an OpenRuleDetail event reaches the collector above.
            RulesContent(
                rulesViewState = viewState,
                onRuleClick = { viewModel.openRule(it) },
                onAvailableClick = { navController.openAvailableRules() }
            )
        }
    }
}

/**
 * Draws only from its arguments and holds no state of its own apart from the remembered scroll
 * position.
 */
@Composable
fun RulesContent(
    rulesViewState: RulesViewState,
    onRuleClick: (ruleModel: RuleModel) -> Unit,
    onAvailableClick: () -> Unit
) {
    val contentPadding = 20.dp
    // verticalScroll comes before padding, so the 20 dp inset sits inside the scrolled content and
    // scrolls away with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
    ) {
        val sectionVerticalMargin = 8.dp
        Spacer(modifier = Modifier.height(height = sectionVerticalMargin))
        Text(
            text = stringResource(id = R.string.smarthome_rules_active_title),
            modifier = Modifier.padding(bottom = sectionVerticalMargin),
            style = MaterialTheme.typography.h4
        )
        RoundedBox {
            Column {
                // Only the active section has an empty fallback. An empty active list shows the
                // EmptyRules notice instead of rows.
                if (rulesViewState.usedRules.isNotEmpty()) {
                    rulesViewState.usedRules.forEachIndexed { index, rule ->
                        Rule(
                            ruleModel = rule,
                            onRuleClick = onRuleClick
                        )
                        // Dividers go only between items. With three rules, indexes 0 and 1 get a
                        // divider and index 2, the lastIndex, does not, giving two dividers.
                        if (index != rulesViewState.usedRules.lastIndex) {
                            StyledDivider()
                        }
                    }
                } else {
                    EmptyRules()
                }
            }
        }

        val sectionMargin = 32.dp
        Spacer(modifier = Modifier.height(height = sectionMargin))
        Text(
            text = stringResource(id = R.string.smarthome_rules_recommended_title),
            modifier = Modifier.padding(bottom = sectionVerticalMargin),
            style = MaterialTheme.typography.h4
        )
        RoundedBox {
            Column {
                // This section has no empty check, so an empty recommended list leaves an empty
                // rounded box under its heading.
                rulesViewState.recommendedRules.forEachIndexed { index, rule ->
                    Rule(
                        ruleModel = rule,
                        onRuleClick = onRuleClick
                    )
                    if (index != rulesViewState.recommendedRules.lastIndex) {
                        StyledDivider()
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(height = 24.dp))
        // analyticsName is the label this button reports under, separate from its visible text.
        PrimaryButton(
            onClick = onAvailableClick,
            modifier = Modifier.fillMaxWidth(),
            analyticsName = "ShowAllRules"
        ) {
            Text(text = stringResource(id = R.string.smarthome_rules_show_all))
        }
    }
}

/**
 * Uses the same icon, spacing and padding as a Rule row, so the notice lines up inside the active
 * rules box.
 */
@Composable
fun EmptyRules() {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrimaryIcon(
            painter = painterResource(id = R.drawable.ic_info),
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = stringResource(id = R.string.smarthome_rules_no_active),
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun Rule(
    ruleModel: RuleModel,
    onRuleClick: (ruleModel: RuleModel) -> Unit
) {
    // clickable is applied before padding, so the tappable area includes the 16 dp padding around
    // the row's content.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickable { onRuleClick(ruleModel) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrimaryIcon(
            painter = painterResource(id = ruleModel.smallIconId),
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The instance name is shown when set; a null instanceName falls back to the rule's
            // name.
            Text(
                text = ruleModel.instanceName ?: ruleModel.name,
                fontWeight = FontWeight.Bold
            )
            // A null description becomes an empty string, so this second text is still laid out.
            Text(
                text = ruleModel.description ?: "",
                fontSize = 11.sp
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        PrimaryIcon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            modifier = Modifier.size(24.dp)
        )
    }
}
