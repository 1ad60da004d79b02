package cz.o2.smartbox.network.entity

/**
 * Dongle kind reported for LTE backup; NONE is the default in LteBackupConfig.
 */
enum class LteDongleType {

    NEW,

    OLD,

    /**
     * No LTE dongle.
     */
    NONE,
}
