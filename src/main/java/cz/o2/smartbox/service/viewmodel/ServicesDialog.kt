/*
 * Closed set of dialog variants, each a singleton object carrying no data.
 */
package cz.o2.smartbox.service.viewmodel

sealed class ServicesDialog {

    object ConnectionError : ServicesDialog()

    object ServerError : ServicesDialog()

    object UnknownError : ServicesDialog()
}
