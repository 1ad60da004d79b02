/*
 * Each invoke sets the shared legalExpanded state to true, and repeated calls leave it true.
 */
package cz.o2.smartbox.service.ui

import androidx.compose.runtime.MutableState

internal class ServicesContentPreviewLegalExpandAction(private val legalExpanded: MutableState<Boolean>) : Function0<Unit> {
	public override fun invoke() {
		legalExpanded.value = true
	}
}
