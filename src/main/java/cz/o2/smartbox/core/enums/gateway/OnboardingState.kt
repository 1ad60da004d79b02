/*
 * Maps onboarding stages to custom string names used for lookup.
 */
package cz.o2.smartbox.core.enums.gateway

enum class OnboardingState(public val customName: String) {
    FIRST_INSTALL("FirstInstall"),
    ONGOING("Ongoing"),
    NOMINAL("Nominal");

    companion object {
        /**
         * Matches customName, not the enum name, so "NOMINAL" or any unknown string falls back to
         * FIRST_INSTALL.
         */
        fun fromName(name: String) : OnboardingState {
            for (state in values()) {
                if (state.customName == name) return state
            }
            return FIRST_INSTALL
        }
    }
}
