/*
 * Takes a ServiceModel and ignores it, so invoking has no effect.
 */
package cz.o2.smartbox.service.ui

import cz.o2.smartbox.core.db.model.ServiceModel

internal val ServicesContentPreviewServiceDetailAction = object : Function1<ServiceModel, Unit> {
	public override fun invoke(service: ServiceModel) {
	}
}
