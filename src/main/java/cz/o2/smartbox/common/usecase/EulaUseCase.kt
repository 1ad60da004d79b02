/*
 * Records EULA acceptance as version strings in a stored preference set and decides whether the
 * agreement must be shown. Accept and ShouldShow share the "prefs_eula_accepted" key, so
 * ShouldShow returns false once Accept has run.
 */
package cz.o2.smartbox.common.usecase

import cz.o2.smartbox.core.abstractions.Preferences
import cz.o2.smartbox.repo.GatewayRepository

sealed class EulaUseCase {

    class Accept(
        private val preferences: Preferences,
    ) : EulaUseCase() {
        operator fun invoke() {
            // Keeps versions accepted earlier, and adding one already present leaves the set
            // unchanged.
            val current: Set<String> =
                preferences.getStringSet("prefs_eula_accepted") + EULA_VERSION_2
            preferences.setStringSet("prefs_eula_accepted", current)
        }
    }

    class ShouldShow(
        private val preferences: Preferences,
        private val gatewayRepository: GatewayRepository,
    ) : EulaUseCase() {
        suspend operator fun invoke(): Boolean {
            val accepted: Set<String> = preferences.getStringSet("prefs_eula_accepted")
            val hasGateway: Boolean = gatewayRepository.hasAnyCzGateway()
            // Both conditions are required, so without a CZ gateway the agreement is never shown.
            return hasGateway && !accepted.contains(CURRENT_VERSION)
        }
    }

    companion object {
        private const val EULA_VERSION_2: String = "v2"
        const val CURRENT_VERSION: String = EULA_VERSION_2
    }

}
