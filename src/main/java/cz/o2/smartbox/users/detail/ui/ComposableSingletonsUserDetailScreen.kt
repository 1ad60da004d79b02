package cz.o2.smartbox.users.detail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.R as CommonR
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.markdownResource
import cz.o2.smartbox.common.extensions.toSp
import cz.o2.smartbox.users.R

/**
 * Holds fixed composable lambdas as single shared instances, so the same object is passed on every
 * recomposition instead of a new lambda being built each time.
 */
internal object `ComposableSingletons$UserDetailScreenKt` {
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.menu_user_last_master_add_button))
  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.menu_user_last_master_reset_button))
  }

  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.general_button_close))
  }

  internal val lambda_4: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.menu_user_phones_edit))
  }

  internal val lambda_5: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.menu_user_remove))
  }

  // Intentionally empty content
  internal val lambda_6: @Composable () -> Unit = {
  }

  /**
   * The smaller 11 size, converted by toSp, keeps this label visually distinct from the
   * default-sized button texts.
   */
  internal val lambda_7: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.general_button_remove), fontSize = 11.toSp())
  }

  internal val lambda_8: @Composable RowScope.() -> Unit = {
    Text(stringResource(CommonR.string.general_button_continue))
  }

  internal val lambda_9: @Composable RowScope.() -> Unit = {
    Text(stringResource(CommonR.string.general_button_cancel))
  }

  internal val lambda_10: @Composable () -> Unit = {
    Text(stringResource(R.string.menu_user_phone_number_change_dialog_title))
  }

  internal val lambda_11: @Composable () -> Unit = {
    Text(markdownResource(R.string.menu_user_phone_number_change_dialog_text))
  }

  // Sample list of user apps in their different states
  internal val lambda_12: @Composable () -> Unit = {
    Column {
      // The four rows cover the combinations shown: two boolean flags both true, both false, the
      // second userApp argument false, and isMaster set. Each click handler does nothing.
      UserApp(userApp("Pixel 5"), true, true, {
      })
      // Dividers sit only between rows, so four items get three dividers and none trails the last.
      StyledDivider()
      UserApp(userApp("Pixel 5"), false, false, {
      })
      StyledDivider()
      UserApp(userApp("Pixel 5", false), true, true, {
      })
      StyledDivider()
      UserApp(userApp("Pixel 5", isMaster = true), true, true, {
      })
    }
  }

  // Intentionally empty content
  internal val lambda_13: @Composable () -> Unit = {
  }

  internal val lambda_14: @Composable () -> Unit = {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
      // contentDescription is null because the text beside it carries the same meaning for
      // accessibility.
      Icon(
          painter = painterResource(R.drawable.ic_check_circle),
          contentDescription = null,
          modifier = Modifier.size(24.dp),
          tint = Green
      )
      Spacer(Modifier.width(16.dp))
      // weight(1f) lets the text take the width left after the 24dp icon and 16dp spacer, so long
      // text wraps inside the row instead of pushing past it.
      Text(stringResource(R.string.menu_user_phone_number_change_success),
          modifier = Modifier.weight(1f), color = Green)
    }
  }
}
