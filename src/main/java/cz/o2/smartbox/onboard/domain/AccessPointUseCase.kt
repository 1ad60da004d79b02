/*
 * Stores and reads the access point chosen in onboarding; both wrappers share the
 * OnBoardRepository they are given, so SetCurrent's value is what GetCurrent returns.
 */
package cz.o2.smartbox.onboard.domain

import cz.o2.smartbox.core.db.model.AccessPointModel

sealed class AccessPointUseCase {
    class SetCurrent(
        private val onBoardRepository: OnBoardRepository
    ) {
        operator fun invoke(accessPointModel: AccessPointModel) {
            onBoardRepository.accessPoint = accessPointModel
        }
    }

    class GetCurrent(
        private val onBoardRepository: OnBoardRepository
    ) {
        operator fun invoke(): AccessPointModel? {
            // Null until SetCurrent has run on the same repository instance.
            return onBoardRepository.accessPoint
        }
    }
}
