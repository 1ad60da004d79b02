/*
 * Drives the user detail screen: a combine started in init keeps the user, their apps, the master
 * flag and online status in the view state, while user actions launch coroutines that call use
 * cases and write status, dialogs or navigation events back. All state lives in one Compose
 * MutableState that is replaced by a copy on each change, and each write reads the latest value
 * rather than an earlier snapshot. Save-name, role-change and phone-change feedback returns to its
 * resting value two seconds after the result. Both delete flows close any dialog, show loading,
 * then map each result to an error dialog, the last-admin sheet or a pop event.
 */
package cz.o2.smartbox.users.detail.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.core.db.model.UserAppModel
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.repo.UserRepository
import cz.o2.smartbox.users.domain.UserAppUseCase
import cz.o2.smartbox.users.domain.UserUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class UserDetailViewModel(
    private val userId: String,
    private val userRepository: UserRepository,
    private val networkDeviceRepository: NetworkDeviceRepository,
    private val setMasterUseCase: UserUseCase.SetMaster,
    private val setNameUseCase: UserUseCase.SetName,
    private val deleteUserUseCase: UserUseCase.Delete,
    private val deleteAppUseCase: UserAppUseCase.Delete,
    private val _viewState: MutableState<UserDetailViewState> = mutableStateOf(UserDetailViewState())
) : BaseComposeViewModel<UserDetailViewEvent, UserDetailViewState>(viewState = _viewState) {

    init {
        viewModelScope.launch {
            // combine emits nothing until all four flows have emitted once; after that, any one of
            // them re-emitting rebuilds the state, and a null user leaves the current state
            // unchanged.
            combine(
                userRepository.observeUser(userId = userId),
                userRepository.observeUserApps(userId = userId),
                userRepository.observeIsMaster(),
                networkDeviceRepository.observeOnlineDevices()
            ) { user, apps, isLastMaster, macs ->
                user ?: return@combine _viewState.value

                // Only the keys of the online-device collection are used, as MAC addresses; e.g.
                // apps with MACs A and C against online keys {A, B} give isOnline = true.
                val macSet = macs.map { it.key }.toSet()
                val isOnline = apps.any { it.macAddress in macSet }
                // Rebuilt from the current state, so fields that no observed flow sets (dialog,
                // screenState, roleInputStatus, changeNameState) survive each emission.
                _viewState.value.copy(
                    userModel = user,
                    userApps = apps,
                    master = isLastMaster,
                    userOnline = isOnline,
                    onlineDevices = macSet,
                ).run {
                    // Keep the name the user is editing instead of overwriting it with the stored alias
                    if (viewState.value.changeNameState != ChangeNameState.CHANGED) {
                        copy(userName = user.alias)
                    } else {
                        this
                    }
                }
            }
                .collect { _viewState.value = it }
        }
    }

    /**
     * isRefreshing brackets the repository call, and that call's return value is not read here.
     */
    fun loadFromApi() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(isRefreshing = true)
            userRepository.loadFromApi()
            _viewState.value = _viewState.value.copy(isRefreshing = false)
        }
    }

    /**
     * isMe and notOtherApp are read before the delete because the combined flows may remove the
     * deleted app from userApps while the call runs; notOtherApp is true when the list minus this
     * app is empty, e.g. apps [X] deleting X gives true, [X, Y] gives false.
     */
    fun deleteApp(userAppModel: UserAppModel) {
        viewModelScope.launch {
            val isMe = viewState.value.userModel?.isMe == true
            val notOtherApp = (viewState.value.userApps - userAppModel).isEmpty()

            // Clearing dialog closes the delete confirmation while the request runs.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING, dialog = null)
            when (deleteAppUseCase.invoke(userAppModel.globalId)) {
                UserAppUseCase.Result.Error.Connection -> _viewState.value =
                    _viewState.value.copy(dialog = UserDetailDialog.ConnectionError)

                UserAppUseCase.Result.Error.Request -> _viewState.value =
                    _viewState.value.copy(dialog = UserDetailDialog.RequestError)

                UserAppUseCase.Result.Error.Unknown -> _viewState.value =
                    _viewState.value.copy(dialog = UserDetailDialog.UnknownError)

                UserAppUseCase.Result.Error.Forbidden -> _viewEvent.send(UserDetailViewEvent.OpenLastAdminSheet)

                // Leave the screen only when the deleted app was the user's last one or the one on
                // this device; PopToMenu is used when the user is the current one, otherwise
                // PopScreen.
                UserAppUseCase.Result.Success -> if (notOtherApp || userAppModel.isThisDevice) {
                    if (isMe) _viewEvent.send(UserDetailViewEvent.PopToMenu)
                    else _viewEvent.send(UserDetailViewEvent.PopScreen)
                }

                else -> {}
            }
            // Runs after every branch, including errors and after a pop event has been sent.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    /**
     * CHANGED stops the combined flows from overwriting userName with the stored alias until
     * saveName moves the state on.
     */
    fun changeName(name: String) {
        _viewState.value = _viewState.value.copy(changeNameState = ChangeNameState.CHANGED, userName = name)
    }

    fun changeRole(role: UserRole) {
        // Skips the call when the role already matches; with no userModel, true or false compared
        // with null is unequal, so the call still goes ahead.
        if (role.isMaster() == viewState.value.userModel?.isMaster) return

        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(roleInputStatus = InputStatus.LOADING)
            val result = setMasterUseCase(userId, role.isMaster())
            if (result == UserUseCase.Result.Success) {
                _viewState.value = _viewState.value.copy(roleInputStatus = InputStatus.SUCCESS)
            } else {
                _viewState.value = _viewState.value.copy(roleInputStatus = InputStatus.ERROR)
            }

            // Whatever the result, the status falls back to IDLE two seconds later.
            viewModelScope.launch {
                delay(2000)
                _viewState.value = _viewState.value.copy(roleInputStatus = InputStatus.IDLE)
            }
        }
    }

    /**
     * An empty name is not sent and leaves changeNameState as it was. After SUCCESS or ERROR the
     * state returns to IDLE after two seconds, which lets the next flow emission replace userName
     * with the stored alias again.
     */
    fun saveName() {
        viewModelScope.launch {
            val name = viewState.value.userName
            if (name.isEmpty()) return@launch

            _viewState.value = _viewState.value.copy(changeNameState = ChangeNameState.LOADING)
            val result = setNameUseCase(userId, name)
            if (result == UserUseCase.Result.Success) {
                _viewState.value = _viewState.value.copy(changeNameState = ChangeNameState.SUCCESS)
            } else {
                _viewState.value = _viewState.value.copy(changeNameState = ChangeNameState.ERROR)
            }

            viewModelScope.launch {
                delay(2000)
                _viewState.value = _viewState.value.copy(changeNameState = ChangeNameState.IDLE)
            }
        }
    }

    fun deleteUser() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING, dialog = null)
            // Read after the loading write, which changes only screenState and dialog, so
            // userModel is the same as before.
            val isMe = viewState.value.userModel?.isMe == true

            when (deleteUserUseCase(userId)) {
                UserUseCase.Result.Success ->
                    if (isMe) _viewEvent.send(UserDetailViewEvent.PopToMenu)
                    else _viewEvent.send(UserDetailViewEvent.PopScreen)

                UserUseCase.Result.Error.Connection -> _viewState.value =
                    _viewState.value.copy(dialog = UserDetailDialog.ConnectionError)

                UserUseCase.Result.Error.Request -> _viewState.value =
                    _viewState.value.copy(dialog = UserDetailDialog.RequestError)

                // The last master cannot be deleted, so the screen opens the last-admin sheet
                // instead of an error dialog.
                UserUseCase.Result.Error.LastMaster -> {
                    _viewEvent.send(UserDetailViewEvent.OpenLastAdminSheet)
                }

                else -> _viewState.value =
                    _viewState.value.copy(dialog = UserDetailDialog.UnknownError)
            }
            // Runs after every branch, including after a pop event has been sent.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    fun showDeleteUserConfirm() {
        _viewState.value = _viewState.value.copy(dialog = UserDetailDialog.DeleteUserConfirm)
    }

    /**
     * The chosen app travels inside the dialog value, so the dialog has it when the deletion is
     * confirmed.
     */
    fun showDeleteAppConfirm(userAppModel: UserAppModel) {
        _viewState.value =
            _viewState.value.copy(dialog = UserDetailDialog.DeleteAppConfirm(userAppModel))
    }

    fun showPhoneChangeConfirm() {
        _viewState.value = _viewState.value.copy(dialog = UserDetailDialog.ChangePhoneConfirm)
    }

    /**
     * A null phone does nothing; otherwise phoneChangedSuccess stays true for two seconds.
     */
    fun phoneChanged(phone: String?) {
        if (phone == null) return
        _viewState.value = _viewState.value.copy(phoneChangedSuccess = true)
        viewModelScope.launch {
            delay(2000)
            _viewState.value = _viewState.value.copy(phoneChangedSuccess = false)
        }
    }
}

/**
 * Maps the stored master flag to a role: true gives MASTER, false gives USER.
 */
fun Boolean.toUserRole(): UserRole {
    return if (this) UserRole.MASTER else UserRole.USER
}
