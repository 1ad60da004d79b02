/*
 * Holds a FeatureRouter and a Context so that a no-argument invoke passes the stored context to
 * featureRouter.callO2.
 */
package cz.o2.smartbox.service.ui

import android.content.Context
import cz.o2.smartbox.core.abstractions.FeatureRouter

internal class ServicesScreenCallO2Action(
	private val featureRouter: FeatureRouter,
	private val context: Context,
) : Function0<Unit> {
	public override fun invoke() {
		this@ServicesScreenCallO2Action.featureRouter.callO2(this@ServicesScreenCallO2Action.context)
	}
}
