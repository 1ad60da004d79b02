/*
 * Makes the given gateway the repository's current one through a plain, non-suspending call that
 * passes the model straight on.
 */
package cz.o2.smartbox.common.usecase

import cz.o2.smartbox.core.db.model.GatewayModel
import cz.o2.smartbox.repo.GatewayRepository

sealed class SetCurrentGatewayUseCase {
    class Set(private val gatewayRepository: GatewayRepository) {
        operator fun invoke(gatewayModel: GatewayModel) {
            gatewayRepository.setCurrentGateway(gatewayModel = gatewayModel)
        }
    }
}
