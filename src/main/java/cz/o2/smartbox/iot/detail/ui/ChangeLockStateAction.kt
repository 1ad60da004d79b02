/*
 * Exposes the view model's changeLockState as a three-argument function value, passing the field
 * name, the current lock state and the next lock state in that order.
 */
package cz.o2.smartbox.iot.detail.ui

import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.iot.detail.viewmodel.IotDetailViewModel

class ChangeLockStateAction(private val viewModel: IotDetailViewModel) :
    (String, LockState, LockState) -> Unit {
    override fun invoke(fieldName: String, currentState: LockState, nextState: LockState) {
        viewModel.changeLockState(fieldName, currentState, nextState)
    }
}
