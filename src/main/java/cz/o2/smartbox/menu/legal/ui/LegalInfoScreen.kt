/*
 * Shows the legal information menu: a title bar with back navigation and three tappable rows for
 * the EULA, the marketing terms and the privacy policy. LegalInfoScreen gets its view model from
 * Koin and owns a modal bottom sheet. Taps on the first two rows go to the view model's openSheet,
 * which emits an OpenSheet event; the screen collects that event and shows the sheet. The sheet's
 * text comes from the view state's sheetEula flag, and the privacy row opens a web view directly.
 */
package cz.o2.smartbox.menu.legal.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.material.ExperimentalMaterialApi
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
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.menu.legal.viewmodel.LegalInfoEvent
import cz.o2.smartbox.menu.legal.viewmodel.LegalInfoViewModel

import kotlinx.coroutines.launch

import org.koin.androidx.compose.getViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LegalInfoScreen(navController: NavController) {
    // Koin resolves the view model for the current composition owner, so recompositions reuse the
    // same instance and its event stream.
    val viewModel: LegalInfoViewModel = getViewModel()

    // With skipHalfExpanded set, the sheet moves straight between Hidden and Expanded, so long
    // legal text never stops at a partial height.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // hide() is a suspend function, so it runs in the remembered scope, which is cancelled when
    // this screen leaves composition.
    val closeSheet: () -> Unit = {
        coroutineScope.launch { sheetState.hide() }
    }

    val eventFlow = viewModel.viewEvent
    // Keyed on the flow instance, so collection starts once and restarts only if the view model
    // hands out a different flow.
    LaunchedEffect(eventFlow) {
        eventFlow.collect { event ->
            when (event) {
                // Showing is launched as a separate job so the collector is not held up while the
                // sheet animates and can take the next event.
                LegalInfoEvent.OpenSheet -> coroutineScope.launch { sheetState.show() }
            }
        }
    }

    // Read at composition time. The sheet content below picks its text from this snapshot, not
    // from the event.
    val uiState = viewModel.viewState.value

    ModalSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            // The sheet shows either the EULA or the marketing text
            LegalSheetContent(
                textId = if (uiState.sheetEula) uiState.eulaTextId else uiState.marketingTextId,
                close = closeSheet,
            )
        },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            ScreenTitle(
                title = stringResource(id = cz.o2.smartbox.menu.R.string.menu_legal),
                onBackClick = { navController.popBackStack() },
            )

            // Only EULA and marketing go through the view model and sheet. Privacy gets a
            // ready-made click handler from webViewLauncher and bypasses the sheet.
            LegalInfoContent(
                openEula = { viewModel.openSheet(eula = true) },
                openMarketing = { viewModel.openSheet(eula = false) },
                openPrivacy = webViewLauncher("https://www.operator.example/soukromi/zasady-zpracovani-osobnich-udaju"),
            )
        }
    }
}

@Composable
fun ColumnScope.LegalInfoContent(
    openEula: () -> Unit,
    openMarketing: () -> Unit,
    openPrivacy: () -> Unit,
) {
    // weight(1f) is only available inside a ColumnScope, which is why this function extends
    // ColumnScope. It makes the list fill the height left under the title.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(20.dp),
    ) {
        RoundedBox(content = {
            Column {
                // clickable comes before padding, so the padded area is part of the touch target.
                // The text's weight(1f) pushes the arrow to the right edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = openEula)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = cz.o2.smartbox.menu.R.string.menu_legal_eula),
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Keeps a long label from running into the arrow icon.
                    Spacer(modifier = Modifier.width(16.dp))
                    PrimaryIcon(
                        painter = painterResource(id = cz.o2.smartbox.menu.R.drawable.ic_arrow_right),
                        modifier = Modifier.size(24.dp),
                    )
                }
                StyledDivider()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = openMarketing)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = cz.o2.smartbox.menu.R.string.menu_legal_marketing),
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    PrimaryIcon(
                        painter = painterResource(id = cz.o2.smartbox.menu.R.drawable.ic_arrow_right),
                        modifier = Modifier.size(24.dp),
                    )
                }
                StyledDivider()
                // Same layout as the two rows above. Only the label and the click handler differ.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = openPrivacy)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = cz.o2.smartbox.menu.R.string.menu_legal_privacy),
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    PrimaryIcon(
                        painter = painterResource(id = cz.o2.smartbox.menu.R.drawable.ic_arrow_right),
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
        })
    }
}

/**
 * Must be called inside a ColumnScope because the close label uses align(Alignment.End). textId
 * must be a valid string resource.
 */
@Composable
fun ColumnScope.LegalSheetContent(@StringRes textId: Int, close: () -> Unit) {
    // The close label stays outside the scrolling column, so it stays visible while long text is
    // scrolled.
    Text(
        text = stringResource(id = cz.o2.smartbox.menu.R.string.general_button_close),
        modifier = Modifier
            .align(Alignment.End)
            .clickable(onClick = close)
            .padding(20.dp),
        color = MaterialTheme.colors.primary,
        fontWeight = FontWeight.SemiBold,
    )
    // Padding is applied before verticalScroll, so the side margins stay fixed while the text
    // scrolls. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Text(
            text = stringResource(textId),
        )
        // Leaves a 20dp gap below the last line of text at the end of the scroll.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
