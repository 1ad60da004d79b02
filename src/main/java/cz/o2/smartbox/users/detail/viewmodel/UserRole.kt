/*
 * The two roles on the detail screen; isMaster turns a role into the stored flag.
 */
package cz.o2.smartbox.users.detail.viewmodel

enum class UserRole {
    USER,
    MASTER;

    fun isMaster() = this == MASTER
}
