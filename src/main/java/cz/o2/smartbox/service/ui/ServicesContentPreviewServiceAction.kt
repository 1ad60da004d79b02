/*
 * Accepts a ServiceModel and discards it, so each call has no effect.
 */
package cz.o2.smartbox.service.ui

import cz.o2.smartbox.core.db.model.ServiceModel

internal val ServicesContentPreviewServiceAction = object : Function1<ServiceModel, Unit> {
	public override fun invoke(service: ServiceModel) {
	}
}
