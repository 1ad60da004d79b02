/*
 * Holds composable lambdas as single shared instances: a button label read from string resources,
 * and a scaffold whose content draws the lock screen from a default LockViewState. The scaffold
 * content ignores its padding and passes no-op callbacks.
 */
package cz.o2.smartbox.security.app.lock.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.security.app.R
import cz.o2.smartbox.security.app.lock.viewmodel.LockViewState

internal object ComposableSingletons {
  // Label of the secondary button that opens the biometric prompt.
  internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.app_locked_biometrics_button))
  }

  internal val lambda2: @Composable (PaddingValues) -> Unit = {
    LockScreenContent(LockViewState(), {}, {})
  }

  internal val lambda3: @Composable () -> Unit = {
    Scaffold(content = lambda2)
  }
}
