package cz.o2.smartbox.users.main.ui

import androidx.compose.runtime.Composable

import cz.o2.smartbox.core.db.model.UserModel

internal object UsersScreenSingletons {
    val lambda1: @Composable () -> Unit = {}

    /**
     * Renders User with a fixed sample model and an empty callback.
     */
    val lambda2: @Composable () -> Unit = {
        User(UserModel(0L, "", "", "Pavel", null, null, null, null, false, true, null), false) {}
    }
}
