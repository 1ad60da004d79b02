/*
 * Binds one service to a cancel callback, so a no-argument invoke cancels that specific service.
 */
package cz.o2.smartbox.service.ui

import cz.o2.smartbox.core.db.model.ServiceModel

internal class ServiceItemCancelAction(
	private val cancel: Function1<ServiceModel, Unit>,
	private val service: ServiceModel,
) : Function0<Unit> {
	public override fun invoke() {
		this@ServiceItemCancelAction.cancel.invoke(this@ServiceItemCancelAction.service)
	}
}
