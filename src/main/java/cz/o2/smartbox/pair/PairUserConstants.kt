/*
 * Pairing timing in milliseconds: a 60-second countdown with one-second ticks.
 */
package cz.o2.smartbox.pair

object PairUserConstants {
    const val PAIR_COUNTDOWN = 60000L
    const val PAIR_TICK = 1000L
}
