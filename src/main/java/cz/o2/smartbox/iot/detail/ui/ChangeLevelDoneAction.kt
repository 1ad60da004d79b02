/*
 * Exposes the view model's changeLevelDone as a function value, forwarding the field name and
 * value unchanged, separately from changeLevel.
 */
package cz.o2.smartbox.iot.detail.ui

import cz.o2.smartbox.iot.detail.viewmodel.IotDetailViewModel

class ChangeLevelDoneAction(private val viewModel: IotDetailViewModel) : (String, Int) -> Unit {
    override fun invoke(fieldName: String, value: Int) {
        viewModel.changeLevelDone(fieldName, value)
    }
}
