/*
 * Wraps the view model's API load as a plain no-argument function value.
 */
package cz.o2.smartbox.smarthome.ui

import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewModel

internal class LoadFromApiAction(private val viewModel: SmarthomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadFromApi()
    }

}
