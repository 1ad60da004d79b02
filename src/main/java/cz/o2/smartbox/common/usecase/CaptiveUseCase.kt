/*
 * Exposes the current user repository's captive dismissal as a suspendable, invocable use case.
 */
package cz.o2.smartbox.common.usecase

import cz.o2.smartbox.repo.CurrentUserRepository

sealed class CaptiveUseCase {

    class Dismiss(
        private val currentUserRepository: CurrentUserRepository
    ) {
        suspend operator fun invoke() {
            currentUserRepository.dismissCaptive()
        }
    }

}
