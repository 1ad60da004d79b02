package cz.o2.smartbox.menu.display.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import cz.o2.smartbox.common.R
import cz.o2.smartbox.core.enums.gateway.DisplayFace
import cz.o2.smartbox.menu.R as menuR

/**
 * Every lambda here ignores its receiver, which is only there so it matches the RowScope or
 * Scaffold slot it fills.
 */
@Suppress("UnusedReceiverParameter")
internal object `ComposableSingletons$DisplaySettingsScreenKt` {
	@Suppress("ktlint:standard:property-naming", "PropertyName", "VariableNaming")
	val `lambda-1`: @Composable RowScope.() -> Unit =
		{
			Text(
				stringResource(R.string.general_button_continue),
			)
		}

	@Suppress("ktlint:standard:property-naming", "PropertyName", "VariableNaming")
	val `lambda-2`: @Composable RowScope.() -> Unit =
		{
			Text(
				stringResource(R.string.general_button_cancel),
			)
		}

	/**
	 * Unlike the button labels, this one has no RowScope receiver, so it fits a plain composable
	 * slot.
	 */
	@Suppress("ktlint:standard:property-naming", "PropertyName", "VariableNaming")
	val `lambda-3`: @Composable () -> Unit =
		{
			Text(
				stringResource(menuR.string.menu_display_brightness_lcd_confirm_dark),
			)
		}

	@Suppress("ktlint:standard:property-naming", "PropertyName", "VariableNaming")
	val `lambda-4`: @Composable RowScope.() -> Unit =
		{
			Text(
				stringResource(menuR.string.menu_display_temperature_upsell_button),
			)
		}

	/**
	 * The click handler does nothing, so this instance only renders the empty state.
	 */
	@Suppress("ktlint:standard:property-naming", "PropertyName", "VariableNaming")
	val `lambda-5`: @Composable () -> Unit =
		{
			EmptyIndoorSensors(
				onAddSensorClick = {},
			)
		}

	// Scaffold content showing the three display faces side by side
	@Suppress("ktlint:standard:property-naming", "PropertyName", "VariableNaming")
	val `lambda-6`: @Composable (PaddingValues) -> Unit =
		{
			Row {
				// ANALOG is the only face passed as selected, and every faceSelected is a no-op,
				// so tapping never changes the highlight.
				DisplayFaceSelector(
					face = DisplayFace.ANALOG,
					selected = true,
					faceSelected = {},
				)
				DisplayFaceSelector(
					face = DisplayFace.DIGITAL,
					selected = false,
					faceSelected = {},
				)
				DisplayFaceSelector(
					face = DisplayFace.LIGHT,
					selected = false,
					faceSelected = {},
				)
			}
		}

	/**
	 * Shares the single lambda-6 instance as content; the padding Scaffold passes in is ignored
	 * there.
	 */
	@Suppress("ktlint:standard:property-naming", "PropertyName", "VariableNaming")
	val `lambda-7`: @Composable () -> Unit =
		{
			Scaffold(
				content = `lambda-6`,
			)
		}
}
