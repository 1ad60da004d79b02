/*
 * Holds LTE backup dongle settings; the defaults mean no dongle, empty credentials, not connected
 * and no PIN expected.
 */
package cz.o2.smartbox.network.entity

data class LteBackupConfig(
    val lteDongleType: LteDongleType = LteDongleType.NONE,
    val pin: String = "",
    val apn: String = "",
    val manufacturer: String = "",
    val connected: Boolean = false,
    val pinRetryCount: Int = 0,
    val expectsPin: Boolean = false,
)
