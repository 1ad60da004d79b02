/*
 * Password sheet contents: either a single access point (Smart) or two access points (Split).
 */
package cz.o2.smartbox.network.main.viewmodel

import cz.o2.smartbox.core.db.model.AccessPointModel

sealed class PasswordSheetState {
    data class Smart(
        val accessPoint: AccessPointModel,
    ) : PasswordSheetState()

    /**
     * Both fields are non-null, so a Split needs both access points.
     */
    data class Split(
        val accessPoint24g: AccessPointModel,
        val accessPoint5g: AccessPointModel,
    ) : PasswordSheetState()
}
