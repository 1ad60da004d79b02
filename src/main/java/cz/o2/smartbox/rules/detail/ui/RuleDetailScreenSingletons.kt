/*
 * Holds the rule detail screen's save and delete button labels as shared composable lambdas. Each
 * one shows a localized string inside a RowScope, and @JvmField exposes each as a plain field.
 */
package cz.o2.smartbox.rules.detail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import cz.o2.smartbox.rules.R

internal object RuleDetailScreenSingletons {
  // Label of the save button
  @JvmField
  var lambda1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.smarthome_rule_detail_save))
  }

  // Label of the delete button
  @JvmField
  var lambda2: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.smarthome_rule_delete))
  }
}
