/*
 * Lists every state the pair screen can show: loading, content, an error with a title and body
 * string resource, and fixed failure cases.
 */
package cz.o2.smartbox.pair.viewmodel

import androidx.annotation.StringRes

sealed class PairScreenState {
    object Loading : PairScreenState()

    object Content : PairScreenState()

    data class Error(
        @StringRes val textResTitle: Int,
        @StringRes val textResBody: Int
    ) : PairScreenState()

    object ConnectionError : PairScreenState()

    object TimeElapsed : PairScreenState()

    object WifiError : PairScreenState()

    object BoxAlreadyPaired : PairScreenState()
}
