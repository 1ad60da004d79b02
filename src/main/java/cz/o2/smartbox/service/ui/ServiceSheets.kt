/*
 * Draws the bottom-sheet contents of the services screen. It has a generic failure sheet, a
 * dispatcher that picks the body for the current ServicesSheet variant, and bodies for the smart
 * home package, for activating a service and for deactivating one. The bodies render data from the
 * ServiceModel carried by the sheet and hand user actions back through lambdas, so the caller owns
 * state such as whether the legal text is expanded. Each body is a column of icon, bold name, text
 * and a full-width button, separated by fixed spacers.
 */
package cz.o2.smartbox.service.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.common.compose.ui.*
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.ResetButton
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.extensions.htmlResource
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.service.R
import cz.o2.smartbox.service.viewmodel.ServicesSheet

/**
 * A failure sheet in which a tap anywhere on the column closes it. With confirmed true it shows a
 * phone detail row in place of the call button. With false it shows a call button that, like the
 * close button, only invokes onClose.
 */
@Composable
internal fun OrderServiceErrorBottomSheet(confirmed: Boolean, onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClose.invoke() }
    ) {
        BottomSheetTitle(
            text = stringResource(R.string.general_bottom_sheet_failed_title)
        )
        DefaultDivider()
        BottomSheetDescription(text = stringResource(id = R.string.general_bottom_sheet_failed_text))
        // Both Boolean values are covered, so exactly one of the detail row or the call button
        // appears.
        when (confirmed) {
            true -> BottomSheetDetailsContract(
                key = stringResource(R.string.menu_bill_phone_title),
                value = stringResource(R.string.menu_services_phone_number)
            )
            false -> BottomSheetTertiaryButton(
                text = stringResource(R.string.general_bottom_sheet_failed_button_call),
                onClick = { onClose.invoke() }
            )
        }
        DefaultDivider()
        Box(modifier = Modifier.fillMaxWidth()) {
            BottomSheetTextButton(text = stringResource(id = R.string.general_bottom_sheet_failed_button_close), onClick = onClose)
        }
    }
}

/**
 * Renders the services bottom sheet inside a ColumnScope: a close label aligned to the end and a
 * scrolling column whose body depends on the sheet variant. Every action is delegated through the
 * callbacks; nothing here changes state itself.
 */
@Composable
fun ColumnScope.ServiceSheets(
    sheet: ServicesSheet,
    callO2: () -> Unit,
    close: () -> Unit,
    expandLegal: (ServicesSheet.ServiceActivate) -> Unit,
    openLegal: () -> Unit,
    order: (ServiceModel) -> Unit,
    cancel: (ServiceModel) -> Unit,
) {
    // Drawn before the Column, so the label stays above the scrolling content.
    Text(
        text = stringResource(R.string.general_button_close),
        modifier = Modifier
            .align(Alignment.End)
            .clickable(onClick = close)
            .padding(20.dp),
        color = MaterialTheme.colors.onSurface,
        fontWeight = FontWeight.Bold,
    )
    // Padding comes before verticalScroll, so the 20 dp side inset sits outside the scrolling
    // area.
    Column(
        modifier =
            Modifier
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (sheet) {
            // Loading renders nothing here, leaving just the close label.
            ServicesSheet.Loading ->
                Unit
            is ServicesSheet.SmartHome ->
                SmartHomeSheet(sheet.serviceModel.name, sheet.serviceModel.ordered, callO2)
            is ServicesSheet.ServiceActivate -> {
                // The whole sheet is passed so that expandLegal can return this exact variant to
                // the caller.
                ActivateServiceSheet(
                    sheet = sheet,
                    expandLegal = expandLegal,
                    openLegal = openLegal,
                    order = order,
                )
            }
            is ServicesSheet.ServiceDeactivate -> {
                DeactivateServiceSheet(sheet, cancel)
            }
        }
    }
}

/**
 * Smart home sheet. The active flag, which is the service's ordered state, switches the text
 * between the deactivation and activation wording. It also switches the button between secondary
 * and primary styling. Both buttons call the same contact callback, so neither state changes
 * anything in the app directly.
 */
@Composable
fun SmartHomeSheet(
    name: String,
    active: Boolean,
    callO2: () -> Unit,
) {
    PrimaryIcon(
        painterResource(R.drawable.ic_home_service),
        Modifier.size(80.dp),
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = name,
        modifier = Modifier.fillMaxWidth(),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text =
            when (active) {
                true -> stringResource(R.string.menu_services_smarthome_deactivation)
                else -> stringResource(R.string.menu_services_smarthome_activation)
            },
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(32.dp))
    when {
        active ->
            SecondaryButton(
                onClick = callO2,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.general_sheet_button_contactOperator)) }
        else ->
            PrimaryButton(
                onClick = callO2,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.general_sheet_button_contactOperator)) }
    }
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * Activation sheet. While legalExpanded is false, it shows the short legal note and a ShowAllRow
 * that reports this sheet through expandLegal. Once it is true, it shows the full HTML legal text,
 * and tapping that text calls openLegal. The order button passes the sheet's ServiceModel to order
 * and labels itself with the formatted price.
 */
@Composable
fun ActivateServiceSheet(
    sheet: ServicesSheet.ServiceActivate,
    expandLegal: (ServicesSheet.ServiceActivate) -> Unit,
    openLegal: () -> Unit,
    order: (ServiceModel) -> Unit,
) {
    PrimaryIcon(
        painterResource(R.drawable.ic_webcam_large),
        Modifier.size(80.dp),
    )
    Spacer(modifier = Modifier.height(8.dp))
    // fillMaxWidth lets TextAlign.Center centre the name across the sheet. The description below
    // has no width modifier and is centred by the column's horizontal alignment instead.
    Text(
        text = sheet.serviceModel.name,
        modifier = Modifier.fillMaxWidth(),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = sheet.serviceModel.description,
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(24.dp))
    if (!sheet.legalExpanded) {
        Text(
            text = stringResource(R.string.menu_services_activation_legal_short),
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
        )
        ShowAllRow(
            expand = { expandLegal(sheet) },
        )
    } else {
        // This clickable overload needs an interaction source, and the remembered one survives
        // recomposition.
        Text(
            text = htmlResource(R.string.menu_services_activation_legal_full),
            // Clickable without a ripple indication
            modifier =
                Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = openLegal,
                    ),
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
        )
    }
    Spacer(modifier = Modifier.height(32.dp))
    PrimaryButton(
        onClick = {
            order(sheet.serviceModel)
        },
        modifier = Modifier.fillMaxWidth(),
    ) {
        // getPriceLocalized already wraps the amount in the price resource, so that whole string
        // becomes the argument of the activation label.
        Text(
            text =
                stringResource(
                    R.string.menu_services_activation_button,
                    sheet.serviceModel.getPriceLocalized(),
                ),
        )
    }
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        text = stringResource(R.string.menu_services_activation_footer),
        fontSize = 11.sp,
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * Deactivation sheet with fixed text and a reset-styled button that passes the sheet's
 * ServiceModel to cancel. Unlike the activation sheet, it shows no price or legal text.
 */
@Composable
fun DeactivateServiceSheet(
    sheet: ServicesSheet.ServiceDeactivate,
    cancel: (ServiceModel) -> Unit,
) {
    PrimaryIcon(
        painterResource(R.drawable.ic_webcam_large),
        Modifier.size(80.dp),
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = sheet.serviceModel.name,
        modifier = Modifier.fillMaxWidth(),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2,
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = stringResource(R.string.menu_service_deactivation_text),
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(32.dp))
    ResetButton(
        onClick = { cancel(sheet.serviceModel) },
        modifier = Modifier.fillMaxWidth(),
    ) { Text(stringResource(R.string.menu_service_deactivation_button)) }
    Spacer(modifier = Modifier.height(24.dp))
}
