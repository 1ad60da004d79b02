/*
 * Event type that UsersViewModel supplies to its base view model.
 */
package cz.o2.smartbox.users.main.viewmodel

sealed class UsersViewEvent
