/*
 * Holds the users screen state in a Compose state that is shared with the base view model. On
 * creation, it merges three repository flows into the user list and the set of online user ids.
 * loadFromApi separately switches the screen state around an API refresh. Both paths copy the
 * current value, so neither overwrites the other's fields.
 */
package cz.o2.smartbox.users.main.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.repo.NetworkDeviceRepository
import cz.o2.smartbox.repo.UserRepository

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class UsersViewModel(
    private val userRepository: UserRepository,
    private val networkDeviceRepository: NetworkDeviceRepository,
    private val _viewState: MutableState<UsersViewState> = mutableStateOf(UsersViewState())
) : BaseComposeViewModel<UsersViewEvent, UsersViewState>(viewState = _viewState) {

    init {
        viewModelScope.launch {
            combine(
                userRepository.observeUsers(),
                userRepository.observeAllApps(),
                networkDeviceRepository.observeOnlineDevices()
            ) { users, apps, onlineDevices ->
                // Users that have an app on a device which is currently online
                val onlineKeys = onlineDevices.map { it.key }.toSet()
                // A user counts as online when any of their apps has a macAddress equal to an
                // online device's key. For example, an online device "k1" and an app {macAddress
                // "k1", userId 7} give {7}.
                val onlineUserIds = apps.filter { onlineKeys.contains(it.macAddress) }.map { it.userId }.toSet()
                _viewState.value.copy(users = users, onlineUsers = onlineUserIds)
            }.collect { _viewState.value = it }
        }
    }

    fun loadFromApi() {
        viewModelScope.launch {
            // The first positional argument of copy sets the screen state, and users and
            // onlineUsers are kept as they are.
            _viewState.value = _viewState.value.copy(ScreenState.LOADING)
            userRepository.loadFromApi()
            _viewState.value = _viewState.value.copy(ScreenState.CONTENT)
        }
    }
}
