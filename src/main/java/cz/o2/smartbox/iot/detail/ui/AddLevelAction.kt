/*
 * Exposes the view model's addLevel as a two-argument function value, passing the name and value
 * through unchanged.
 */
package cz.o2.smartbox.iot.detail.ui

import cz.o2.smartbox.iot.detail.viewmodel.IotDetailViewModel

class AddLevelAction(private val viewModel: IotDetailViewModel) : (String, Int) -> Unit {
    override fun invoke(name: String, value: Int) {
        viewModel.addLevel(name, value)
    }
}
