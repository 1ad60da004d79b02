/*
 * Port modes, picked from two flags by fromO2tvAndStatus.
 */
package cz.o2.smartbox.network.entity

enum class PortSetting {
    INTERNET,
    VOIP,
    O2TV;

    companion object {

        /**
         * o2tv outranks portStatus: (true, true) gives O2TV, (false, true) gives VOIP.
         */
        fun fromO2tvAndStatus(o2tv: Boolean, portStatus: Boolean) = when {
            o2tv -> O2TV
            portStatus -> VOIP
            else -> INTERNET
        }
    }
}
