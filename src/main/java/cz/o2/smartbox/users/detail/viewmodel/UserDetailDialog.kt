/*
 * Lists every modal dialog the user detail screen can show; only DeleteAppConfirm carries data,
 * the app to delete once confirmed.
 */
package cz.o2.smartbox.users.detail.viewmodel

import cz.o2.smartbox.core.db.model.UserAppModel

sealed class UserDetailDialog {
    object DeleteUserConfirm : UserDetailDialog()
    data class DeleteAppConfirm(val userAppModel: UserAppModel) : UserDetailDialog()
    object ChangePhoneConfirm : UserDetailDialog()
    object RequestError : UserDetailDialog()
    object ConnectionError : UserDetailDialog()
    object UnknownError : UserDetailDialog()
}
