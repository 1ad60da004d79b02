/*
 * Holds one immutable snapshot of the users screen: its screen state, users and online set.
 */
package cz.o2.smartbox.users.main.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.db.model.UserModel

/**
 * With all defaults, the state is CONTENT with no users and nobody online.
 */
data class UsersViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val users: List<UserModel> = emptyList(),
    val onlineUsers: Set<String> = emptySet(),
)
