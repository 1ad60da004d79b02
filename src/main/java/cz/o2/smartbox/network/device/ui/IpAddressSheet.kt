/*
 * Builds the sheet for setting a network device's IP address: a dynamic/static toggle, an address
 * field and a save button. The composables hold no state of their own. Each edit is sent out
 * through a callback together with the sheet it was drawn from, and the screen changes only when
 * the caller passes in a new sheet. The toggle slides a half-width thumb to one side, using the
 * bias of the static flag as its alignment.
 */
package cz.o2.smartbox.network.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.extensions.animateHorizontalAlignmentAsState
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceSheet

/**
 * Emits its spacers, icon, title, switch, field and button as siblings with no container, so the
 * calling layout decides how they stack. Every callback receives the same sheet instance this call
 * was rendered with, so the caller can tell which sheet the change belongs to.
 */
@Composable
fun IpAddressSheet(
    sheet: NetworkDeviceSheet.IpAddress,
    updateAddress: (NetworkDeviceSheet.IpAddress, String) -> Unit,
    updateStatic: (NetworkDeviceSheet.IpAddress, Boolean) -> Unit,
    save: (NetworkDeviceSheet.IpAddress) -> Unit,
) {
    Spacer(modifier = Modifier.height(24.dp))
    PrimaryIcon(
        painter = painterResource(R.drawable.ic_wifi_large),
        modifier = Modifier.size(80.dp),
    )
    Spacer(modifier = Modifier.height(32.dp))
    Text(
        text = stringResource(id = R.string.network_device_ip_address_sheet_title),
        fontSize = 21.sp,
    )
    Spacer(modifier = Modifier.height(24.dp))
    // The switch only reports a Boolean, so the sheet is added here before the change goes to the
    // caller.
    IpAddressSwitch(
        static = sheet.static,
        updateStatic = {
            updateStatic(sheet, it)
        },
    )
    Spacer(modifier = Modifier.height(24.dp))
    RoundedBox {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(id = R.string.network_device_ip_address),
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The field shows sheet.address, so a typed character appears only after the caller
            // supplies a sheet with the updated address. While static is false, the field is
            // disabled and drawn in SteelSoft; when static is true, it is editable and uses the
            // primary color. The Decimal keyboard only chooses which keys are offered, and any
            // string typed or pasted is passed unchanged to updateAddress.
            BasicTextField(
                value = sheet.address,
                onValueChange = {
                    updateAddress(sheet, it)
                },
                modifier = Modifier.weight(1f),
                enabled = sheet.static,
                textStyle = TextStyle(
                    color = if (sheet.static) MaterialTheme.colors.primary else SteelSoft,
                    textAlign = TextAlign.End,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                maxLines = 1,
                cursorBrush = SolidColor(MaterialTheme.colors.primary),
            )
        }
    }
    Spacer(modifier = Modifier.height(24.dp))
    // Save sends the sheet as last rendered, so it carries whatever address and static values the
    // caller last supplied.
    PrimaryButton(onClick = { save(sheet) }, modifier = Modifier.fillMaxWidth(), analyticsName = "Save") {
        Text(
            text = stringResource(R.string.general_button_save)
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * A two-option segmented control. It is driven entirely by static, and taps report the chosen
 * value without changing anything locally.
 */
@Composable
fun IpAddressSwitch(
    static: Boolean,
    updateStatic: (Boolean) -> Unit,
) {
    // The animated result becomes the outer Box's contentAlignment. For example, static = true
    // gives bias 1, which moves the thumb to the end half, while false gives -1 and moves it to
    // the start half.
    val alignment by animateHorizontalAlignmentAsState(static.bias)
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = LocalExtraColors.current.borderColor,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(2.dp),
            contentAlignment = alignment,
        ) {
            // Thumb that slides under the selected option
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colors.background,
            ) {
                // The thumb fills half the width, which matches each of the two weight(1f) options
                // in the row below, so it covers exactly one label.
                Box(
                    modifier = Modifier.fillMaxHeight().fillMaxWidth(0.5f)
                        .clickable(remember { MutableInteractionSource() }, null) {}
                )
            }
            // Declared after the thumb, so the labels are drawn on top of it and receive taps
            // before it does.
            Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // Sends false even when the mode is already dynamic. The caller
                            // receives the same value again, and this composable does not filter
                            // out repeats.
                            updateStatic(false)
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.network_device_ip_address_dynamic)
                    )
                }
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // Likewise sends true on every tap, whether or not static is already
                            // set.
                            updateStatic(true)
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.network_device_ip_address_static)
                    )
                }
            }
        }
    }
}

// Horizontal bias of the switch thumb: start for dynamic, end for static
val Boolean.bias: Float
    get() = when (this) {
        // The ±1 values are the extreme edges, so the thumb rests flush against one side of the
        // track rather than somewhere in between.
        false -> -1f
        true -> 1f
    }
