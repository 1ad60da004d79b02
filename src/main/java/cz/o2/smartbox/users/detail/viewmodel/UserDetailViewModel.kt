package cz.o2.smartbox.users.detail.viewmodel

/**
 * Maps a master flag to a role: true gives MASTER, false gives USER.
 */
fun Boolean.toUserRole(): UserRole {
    return if (this) UserRole.MASTER else UserRole.USER
}
