/*
 * Holds everything the user detail screen renders as one immutable snapshot, which the view model
 * replaces with copy on each change. The defaults describe a screen before the first user
 * emission: no user, no apps, an empty name, and every status idle or off.
 */
package cz.o2.smartbox.users.detail.viewmodel

import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.core.db.model.UserAppModel
import cz.o2.smartbox.core.db.model.UserModel

data class UserDetailViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val isRefreshing: Boolean = false,
    val userModel: UserModel? = null,
    val userApps: List<UserAppModel> = listOf(),
    val master: Boolean = false,
    val masterLoading: Boolean = false,
    val dialog: UserDetailDialog? = null,
    val userName: String = "",
    val userOnline: Boolean = false,
    val changeNameState: ChangeNameState = ChangeNameState.IDLE,
    val onlineDevices: Set<String> = setOf(),
    val roleInputStatus: InputStatus = InputStatus.IDLE,
    val phoneChangedSuccess: Boolean = false
)
