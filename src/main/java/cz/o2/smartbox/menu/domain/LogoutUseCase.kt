/*
 * Logs the current user out through the repository and then opens the login screen; openLogin runs
 * only after the suspending logout call returns.
 */
package cz.o2.smartbox.menu.domain

import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.repo.CurrentUserRepository

sealed class LogoutUseCase {
    class Logout(
        private val currentUserRepository: CurrentUserRepository,
        private val featureRouter: FeatureRouter
    ) {
        suspend operator fun invoke() {
            currentUserRepository.logout()
            featureRouter.openLogin()
        }
    }
}
