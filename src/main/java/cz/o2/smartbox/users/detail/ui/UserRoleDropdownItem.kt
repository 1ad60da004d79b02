/*
 * Composable helper that returns a role's localized display name to use as dropdown text.
 */
package cz.o2.smartbox.users.detail.ui

import androidx.compose.runtime.Composable
import cz.o2.smartbox.users.detail.viewmodel.UserRole

@Composable
private fun UserRoleDropdownItem(role: UserRole): String {
    return role.localizedName()
}
