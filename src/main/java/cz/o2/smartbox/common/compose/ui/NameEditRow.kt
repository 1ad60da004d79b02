/*
 * Renders a single-line name field with a 24 dp trailing slot. What the slot shows depends on
 * whether a save callback is given and, if so, on the current ChangeNameState. Each edit goes
 * straight out through changeName, so the caller owns the text and must pass the new string back
 * in before the field updates. The Done key and the trailing slot follow the same choice. With
 * saveName, Done saves and the slot shows the state's icon. Without it, Done hides the keyboard
 * and the slot is a clear button.
 */
package cz.o2.smartbox.common.compose.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Save
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.SteelSoft

/**
 * The row keeps no state of its own. Both name and changeNameState are read on each composition,
 * so every visual change comes from the caller passing new values.
 */
@Composable
fun NameEditRow(
    name: String,
    changeNameState: ChangeNameState,
    changeName: (String) -> Unit,
    saveName: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The controller is nullable, since no software keyboard controller may be available,
        // which is why the hide call below is a safe call.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Without a save action, Done only hides the keyboard
        val onDone: () -> Unit = remember(saveName, keyboardController) {
            // The lambda is rebuilt only when saveName or the controller changes. A caller that
            // passes a new saveName lambda on every recomposition therefore gets a new onDone each
            // time.
            if (saveName != null) {
                { saveName() }
            } else {
                { keyboardController?.hide() }
            }
        }
        // weight(1f) gives the field all the width left after the 16 dp spacer and the 24 dp slot.
        // singleLine together with ImeAction.Done sends the action key to onDone instead of
        // inserting a line break.
        BasicTextField(
            modifier = Modifier.weight(1f),
            value = name,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
            ),
            onValueChange = changeName,
            singleLine = true,
            maxLines = 1,
            keyboardActions = KeyboardActions(
                onDone = { onDone() },
            ),
            textStyle = TextStyle(color = MaterialTheme.colors.onSurface, textAlign = TextAlign.Start),
            cursorBrush = SolidColor(MaterialTheme.colors.onSurface)
        )
        Spacer(modifier = Modifier.width(16.dp))
        when {
            // A non-null saveName turns the slot into a status indicator driven by
            // changeNameState.
            saveName != null -> {
                when(changeNameState) {
                    ChangeNameState.IDLE -> {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            modifier = Modifier
                                .size(24.dp)
                                .clickable {
                                    // Clearing only reports an empty string to the caller. The
                                    // field shows empty only after the caller passes "" back as
                                    // name.
                                    changeName("")
                                }
                                .padding(2.dp),
                            contentDescription = null,
                            tint = SteelSoft,
                        )
                    }

                    ChangeNameState.CHANGED -> {
                        // Only in CHANGED can the user save from the icon. clickable comes before
                        // padding, so the tap target is the full 24 dp while the glyph is inset by
                        // 2 dp.
                        Icon(
                            imageVector = Icons.Default.Save,
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .clickable(onClick = saveName)
                                .padding(2.dp),
                            tint = MaterialTheme.colors.onSurface,
                        )
                    }

                    ChangeNameState.LOADING -> {
                        // The spinner is sized like the icons, so the text field's width stays the
                        // same when the state changes.
                        SmartBoxLoading(
                            modifier = Modifier.size(24.dp)
                        )
                    }

                    ChangeNameState.ERROR -> {
                        // The ERROR and SUCCESS icons have no clickable, so they only show status.
                        // While they are shown, the user can act only by typing or pressing Done.
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp).padding(2.dp),
                            tint = MaterialTheme.colors.error,
                        )
                    }

                    ChangeNameState.SUCCESS -> {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp).padding(2.dp),
                            tint = Green,
                        )
                    }
                }
            }
            else -> {
                // Without saveName, this clear button stays clickable whatever changeNameState is.
                // It is tinted onBackground through a color filter, unlike the Icon tints used
                // above.
                Image(
                    imageVector = Icons.Default.Clear,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { changeName("") }
                        .padding(2.dp),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.onBackground),
                )
            }
        }
    }
}

/**
 * The Scaffold content padding is not used, hence the suppression. Each row passes a save lambda,
 * so the preview never shows the branch without saveName.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@PreviewLightDark
@Composable
fun NameEditRowPreview() {
    SmartboxTheme {
        Scaffold {
            Column {
                NameEditRow("jméno", ChangeNameState.IDLE, { }, { })
                NameEditRow("jméno", ChangeNameState.LOADING, { }, { })
                NameEditRow("jméno", ChangeNameState.SUCCESS, { }, { })
                NameEditRow("jméno", ChangeNameState.ERROR, { }, { })
                NameEditRow("jméno", ChangeNameState.CHANGED, { }, { })
            }
        }
    }
}
