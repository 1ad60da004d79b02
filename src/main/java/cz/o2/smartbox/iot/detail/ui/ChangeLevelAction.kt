/*
 * Exposes the view model's changeLevel as a function value, forwarding the field name and level
 * value unchanged.
 */
package cz.o2.smartbox.iot.detail.ui

import cz.o2.smartbox.iot.detail.viewmodel.IotDetailViewModel

class ChangeLevelAction(private val viewModel: IotDetailViewModel) : (String, Int) -> Unit {
    override fun invoke(fieldName: String, value: Int) {
        viewModel.changeLevel(fieldName, value)
    }
}
