/*
 * Binds one user to an open-phone-numbers callback, turning it into a no-argument action that
 * always passes that same user.
 */
package cz.o2.smartbox.users.detail.ui

import cz.o2.smartbox.core.db.model.UserModel

private class OpenPhoneNumbersAction(
    private val openPhoneNumbers: (UserModel) -> Unit,
    private val userModel: UserModel
): () -> Unit {
    override fun invoke() {
        openPhoneNumbers(userModel)
    }
}
