/*
 * Binds one service to an order callback, so a no-argument invoke orders that specific service.
 */
package cz.o2.smartbox.service.ui

import cz.o2.smartbox.core.db.model.ServiceModel

internal class ServiceItemOrderAction(
	private val order: Function1<ServiceModel, Unit>,
	private val service: ServiceModel,
) : Function0<Unit> {
	public override fun invoke() {
		this@ServiceItemOrderAction.order.invoke(this@ServiceItemOrderAction.service)
	}
}
