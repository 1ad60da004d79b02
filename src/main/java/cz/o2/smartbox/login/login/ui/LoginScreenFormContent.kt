package cz.o2.smartbox.login.login.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.login.login.viewmodel.LoginViewState

/**
 * Column of email field, divider and password field, written against the raw Composer; dirty
 * carries the caller's change bits for the callbacks.
 */
internal class LoginScreenFormContent(
    private val uiState: LoginViewState,
    private val onEmailChange: (String) -> Unit,
    private val dirty: Int,
    private val onPasswordChange: (String) -> Unit,
    private val onO2LoginClick: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Bits 0b1011 equal to 2 mean no parameter changed; when the composer is also skipping,
        // the whole body is skipped.
        if (!(i and 11 == 2 && composer.skipping)) {
            val modifier = Modifier
            // Group keys must stay fixed; the runtime matches groups across recompositions by
            // these values.
            composer.startReplaceableGroup(-483455358)
            val arrangement = Arrangement
            val measurePolicy =
                columnMeasurePolicy(
                    arrangement.Top,
                    Alignment.CenterHorizontally,
                    composer
                )
            composer.startReplaceableGroup(-1323940314)
            val density =
                composer.consume(LocalDensity)
            val layoutDirection =
                composer.consume(LocalLayoutDirection)
            val viewConfiguration =
                composer.consume(LocalViewConfiguration)
            val composeUiNode: ComposeUiNode.Companion =
                ComposeUiNode.Companion
            val constructor =
                composeUiNode.Constructor
            val materializeModifier =
                materializerOf(modifier)
            
            // Layout nodes can only be emitted when an applier is present; otherwise this throws.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            // A new node is created on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Reuse is disabled while the node properties are set, then re-enabled below.
            composer.disableReusing()
            val updater =
                Updater<ComposeUiNode>(composer)
            updater.set(
                measurePolicy,
                composeUiNode.SetMeasurePolicy
            )
            updater.set(
                density,
                composeUiNode.SetDensity
            )
            updater.set(
                layoutDirection,
                composeUiNode.SetLayoutDirection
            )
            updater.set(
                viewConfiguration,
                composeUiNode.SetViewConfiguration
            )
            composer.enableReusing()
            materializeModifier.invoke(
                SkippableUpdater(
                    composer
                ),
                composer,
                0
            )
            // The group opened here, the node and the two outer groups are closed in reverse order
            // below; mismatched starts and ends corrupt the slot table.
            composer.startReplaceableGroup(2058660585)
            // The callbacks' change flags are taken from the caller's dirty bits
            EmailField(
                uiState.email,
                uiState.emailError != 0,
                onEmailChange,
                composer,
                dirty shl 3 and 0x380
            )
            // Argument 6 marks the modifier as static, so the divider can skip recomposition.
            StyledDivider(modifier.padding(horizontal = 16.dp), composer, 6, 0)
            // Shifting right by 3 brings the password callbacks' bits into the slots PasswordField
            // expects, 0x70 and 0x380.
            val shiftedDirty = dirty shr 3
            PasswordField(
                uiState.password,
                onPasswordChange,
                onO2LoginClick,
                composer,
                shiftedDirty and 0x380 or (shiftedDirty and 0x70)
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}
