/*
 * Two one-off navigation targets the pair screen can send the user to.
 */
package cz.o2.smartbox.pair.viewmodel

sealed class PairViewEvent {
    object OpenOnBoarding : PairViewEvent()
    object OpenMain : PairViewEvent()
}
