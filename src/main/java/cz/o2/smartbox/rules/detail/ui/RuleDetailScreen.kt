/*
 * Builds the rule detail screen: the view model supplies the rule, its name, its parameter list
 * and its validity, and the screen draws them and sends each edit back through the view model's
 * callbacks. The outer screen gets the view model, watches its events for a pop request, and hands
 * plain values and function references to a stateless content composable. Below the content it
 * shows a loading layer and the active dialog. Every dialog button calls back into the view model
 * to dismiss, retry, delete or leave for the services screen.
 */
package cz.o2.smartbox.rules.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConfirmationDialog
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.InformationDialog
import cz.o2.smartbox.common.compose.dialog.MissingServiceDialog
import cz.o2.smartbox.common.compose.dialog.RequestErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.NameEditRow
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.ResetButton
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.db.model.RuleModel
import cz.o2.smartbox.common.compose.util.rememberViewModelStoreOwner
import cz.o2.smartbox.rules.R
import cz.o2.smartbox.rules.detail.ui.param.CronParam
import cz.o2.smartbox.rules.detail.ui.param.DevicePickerParam
import cz.o2.smartbox.rules.detail.ui.param.LabelParam
import cz.o2.smartbox.rules.detail.ui.param.NetworkDevicePickerParam
import cz.o2.smartbox.rules.detail.ui.param.SchedulerParam
import cz.o2.smartbox.rules.detail.ui.param.SliderParam
import cz.o2.smartbox.rules.detail.ui.param.StepperParam
import cz.o2.smartbox.rules.detail.ui.param.TemperatureScheduleParam
import cz.o2.smartbox.rules.detail.viewmodel.RuleDetailAction
import cz.o2.smartbox.rules.detail.viewmodel.RuleDetailDialog
import cz.o2.smartbox.rules.detail.viewmodel.RuleDetailViewEvent
import cz.o2.smartbox.rules.detail.viewmodel.RuleDetailViewModel
import cz.o2.smartbox.rules.ktx.allRuleTypes
import cz.o2.smartbox.rules.ktx.largeIconId
import cz.o2.smartbox.rules.params.CronParam
import cz.o2.smartbox.rules.params.DevicePickerParam
import cz.o2.smartbox.rules.params.LabelParam
import cz.o2.smartbox.rules.params.NetworkDevicePickerParam
import cz.o2.smartbox.rules.params.RuleParam
import cz.o2.smartbox.rules.params.SchedulerParam
import cz.o2.smartbox.rules.params.SliderParam
import cz.o2.smartbox.rules.params.StepperParam
import cz.o2.smartbox.rules.params.TemperatureScheduleParam
import org.koin.androidx.compose.getViewModel

@ExperimentalMaterialApi
@Composable
internal fun RuleDetailScreen(navController: NavController) {
    // The view model is kept in a store owner remembered under the fixed key "RuleDetail", so
    // recompositions of this screen reuse the same instance instead of creating a new one.
    val viewModel: RuleDetailViewModel = getViewModel(viewModelStoreOwner = rememberViewModelStoreOwner("RuleDetail"))
    val eventFlow = viewModel.viewEvent
    // Keyed on the flow itself, so collection starts once and restarts only if the view model
    // exposes a different flow instance; it stops when this composable leaves composition.
    LaunchedEffect(eventFlow) {
        eventFlow.collect {
            // Only PopScreen is acted on; any other event value is collected and ignored.
            if (it == RuleDetailViewEvent.PopScreen) {
                navController.popBackStack()
            }
        }
    }

    // The state is read once per composition, and every child below gets its values from this
    // snapshot.
    val viewState = viewModel.viewState.value

    Column {
        // The title prefers the user-given name, then the instance name, and falls back to an
        // empty string when the model is null or both names are null.
        ScreenTitle(
            title = viewState.ruleModel?.name ?: viewState.ruleModel?.instanceName ?: "",
            onBackClick = { navController.popBackStack() },
        )

        RuleDetailScreenContent(
            ruleModel = viewState.ruleModel,
            ruleName = viewState.ruleName,
            saveEnabled = viewState.inputsValid,
            paramList = viewState.paramList,
            onParamChanged = viewModel::onParamChanged,
            validate = viewModel::validateAndSave,
            showDeleteConfirm = viewModel::showDeleteConfirm,
            changeName = viewModel::updateName,
            openEshop = webViewLauncher("https://www.eshop.example/devices")
        )
    }

    // Emitted after the content column, so it comes later in the enclosing layout than the content
    // it covers while loading.
    if (viewState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }

    // The services callback clears the dialog with a null action before navigating, so the dialog
    // is gone when the user comes back.
    RuleDetailDialogs(viewState.dialog, viewModel::dismissDialog, viewModel::retry, {
        viewModel.dismissDialog(null)
        navController.navigate("menu/services")
    }, viewModel::delete)
}

/**
 * Being a ColumnScope extension lets the scrolling column use weight, so it takes only the height
 * left over after the button column below it is measured and the buttons stay pinned at the
 * bottom.
 */
@Composable
fun ColumnScope.RuleDetailScreenContent(
    ruleModel: RuleModel?,
    ruleName: String,
    saveEnabled: Boolean,
    paramList: List<RuleParam>,
    onParamChanged: (old: RuleParam, new: RuleParam) -> Unit,
    validate: () -> Unit,
    showDeleteConfirm: () -> Unit,
    changeName: (String) -> Unit,
    openEshop: () -> Unit,
) {
    val scrollState = rememberScrollState()
    Column(
        Modifier
            .fillMaxHeight()
            .verticalScroll(scrollState)
            .weight(1f)
            .padding(20.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // The possibly null model is passed straight to largeIconId, so that extension must handle
        // a null receiver.
        RuleIcon(ruleModel.largeIconId)

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            ruleModel?.simpleDescription ?: "",
            Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(32.dp))

        RoundedBox {
            NameEditRow(ruleName, ChangeNameState.IDLE, changeName)
        }

        // A parameter with an empty name gets no header and no 32dp spacer, so such parameters sit
        // directly under the previous one.
        paramList.forEach {
            if (it.name.isNotEmpty()) {
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = it.name,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = MaterialTheme.typography.body2,
                )
            }

            // In each branch the is-check names the model type from the params package, while the
            // call resolves to the composable of the same name from the ui.param package, matched
            // by its named arguments. A parameter type not listed here shows only its header.
            when (it) {
                is DevicePickerParam -> {
                    // Only the device picker gets openEshop, for its link when no suitable device
                    // is available.
                    DevicePickerParam(
                        devicePickerParam = it,
                        onParamChanged = onParamChanged,
                        openEshop = openEshop,
                    )
                }
                is NetworkDevicePickerParam -> {
                    NetworkDevicePickerParam(
                        networkDevicePickerParam = it,
                        onParamChanged = onParamChanged,
                    )
                }
                is LabelParam -> {
                    // A label only displays text, so it gets no change callback.
                    LabelParam(labelParam = it)
                }
                is SchedulerParam -> {
                    SchedulerParam(
                        schedulerParam = it,
                        onParamChanged = onParamChanged,
                    )
                }
                is CronParam -> {
                    CronParam(
                        cronParam = it,
                        onParamChanged = onParamChanged,
                    )
                }
                is StepperParam -> {
                    StepperParam(
                        stepperParam = it,
                        onParamChanged = onParamChanged,
                    )
                }
                is SliderParam -> {
                    SliderParam(
                        sliderParam = it,
                        onParamChanged = onParamChanged,
                    )
                }
                is TemperatureScheduleParam -> {
                    TemperatureScheduleParam(
                        temperatureScheduleParam = it,
                        onParamChanged = onParamChanged,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
    Column(
        Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 20.dp)
    ) {
        // The button is enabled from the view model's inputsValid flag; clicking it runs
        // validateAndSave and saves nothing by itself.
        PrimaryButton(
            onClick = validate,
            modifier = Modifier.fillMaxWidth(),
            enabled = saveEnabled,
            analyticsName = "SaveRule",
        ) {
            Text(stringResource(R.string.smarthome_save_rule))
        }
        // The comparison with true hides the delete button both when the model is null and when
        // the rule has never been saved.
        if (ruleModel?.isSaved == true) {
            Spacer(modifier = Modifier.height(16.dp))
            // This click only opens the confirmation dialog; the actual delete runs from that
            // dialog's yes button.
            ResetButton(
                onClick = showDeleteConfirm,
                modifier = Modifier.fillMaxWidth(),
                analyticsName = "DeleteRule",
            ) {
                Text(stringResource(R.string.smarthome_rule_delete_action))
            }
        }
    }
}

/**
 * The error dialogs carry the action that failed, and both dismiss and retry get it back, so the
 * view model knows which operation to retry or abandon. The other dialogs dismiss with null
 * because there is nothing to resume.
 */
@Composable
fun RuleDetailDialogs(
    dialog: RuleDetailDialog?,
    dismiss: (RuleDetailAction?) -> Unit,
    retry: (RuleDetailAction) -> Unit,
    openServices: () -> Unit,
    deleteRule: () -> Unit,
) {
    when (dialog) {
        is RuleDetailDialog.UnknownError -> {
            UnknownErrorDialog({ dismiss(dialog.action) }, { retry(dialog.action) })
        }
        is RuleDetailDialog.ConnectionError -> {
            ConnectionErrorDialog({ dismiss(dialog.action) }, { retry(dialog.action) })
        }
        is RuleDetailDialog.RequestError -> {
            RequestErrorDialog({ dismiss(dialog.action) }, { retry(dialog.action) })
        }
        is RuleDetailDialog.MissingService -> {
            MissingServiceDialog(dialog.serviceName, openServices, { dismiss(null) })
        }
        is RuleDetailDialog.ParamError -> {
            // The parameter name is passed as the format argument of the error string, so the
            // message names the field that failed validation.
            InformationDialog(
                stringResource(R.string.smarthome_rule_param_error, dialog.paramName),
                { dismiss(null) }
            )
        }
        // DeleteConfirm is matched by equality, not with is, so it is a single object without
        // data.
        RuleDetailDialog.DeleteConfirm -> {
            ConfirmationDialog(
                message = stringResource(R.string.smarthome_rule_delete_confirm_text),
                title = stringResource(R.string.smarthome_rule_delete_confirm_title),
                onYesClick = deleteRule,
                onNoClick = { dismiss(null) },
            )
        }
        // No dialog is pending, so nothing is drawn.
        null -> {}
    }
}

@Composable
fun ColumnScope.RuleIcon(iconId: Int) {
    // The 6dp padding sits inside the 80dp size, so the drawn image fits in 80 − 2 × 6 = 68dp; a
    // null content description marks it as decorative for accessibility.
    Image(
        painter = painterResource(iconId),
        contentDescription = null,
        modifier = Modifier
            .size(80.dp)
            .padding(6.dp)
            .align(Alignment.CenterHorizontally),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
    )
}

@Preview(showBackground = true)
@Composable
fun RuleIconsPreview() {
    // Every rule type's large icon is stacked in one scrolling column so a missing or badly scaled
    // resource shows up in the preview.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        allRuleTypes.forEach {
            RuleIcon(it.largeIconId)
        }
    }
}
