/*
 * Each stage of the number change. Later stages carry the auth entity, and confirmation also
 * carries the entered number.
 */
package cz.o2.smartbox.phone.change

import cz.o2.smartbox.core.entity.AuthEntity

sealed class ChangeNumberStep {
    object Login : ChangeNumberStep()
    data class PhoneNumber(
        val authEntity: AuthEntity,
    ) : ChangeNumberStep()

    data class ConfirmChange(
        val authEntity: AuthEntity,
        val phoneNumber: String,
    ) : ChangeNumberStep()
}
