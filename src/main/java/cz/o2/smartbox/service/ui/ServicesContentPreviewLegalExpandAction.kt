package cz.o2.smartbox.service.ui

import k0.k1_2

/**
 * Only sets the legal section to expanded; calling it again keeps the state at true.
 */
internal class ServicesContentPreviewLegalExpandAction(private val legalExpanded: k1_2<Boolean>) : Function0<Unit> {
	public override fun invoke() {
		setServicesContentPreviewLegalExpanded(legalExpanded, true)
	}
}
