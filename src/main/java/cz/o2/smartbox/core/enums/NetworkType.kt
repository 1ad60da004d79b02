/*
 * Models which network a connection uses: numbered LAN ports as Lan, and the four Wi-Fi bands,
 * each with a guest variant, as singleton objects. fromString turns a label back into one of
 * these, and notGuest separates the guest Wi-Fi bands from everything else.
 */
package cz.o2.smartbox.core.enums

sealed class NetworkType {

    data class Lan(val ethNumber: Int) : NetworkType() {
        override fun toString(): String {
            return "$ethNumber)"
        }
    }

    object Wifi24 : NetworkType() {
        override fun toString() = "Wifi24"
    }

    object Wifi5 : NetworkType() {
        override fun toString() = "Wifi5"
    }

    object Wifi24Guest : NetworkType() {
        override fun toString() = "Wifi24Guest"
    }

    object Wifi5Guest : NetworkType() {
        override fun toString() = "Wifi5Guest"
    }

    companion object {
        fun fromString(string: String?): NetworkType? =
            when (string) {
                "Wifi24" -> Wifi24
                "Wifi5" -> Wifi5
                "Wifi24Guest" -> Wifi24Guest
                "Wifi5Guest" -> Wifi5Guest
                else -> {
                    // LAN ports carry their number as the last character
                    if (string?.lastOrNull()?.isDigit() == true) {
                        // Only the final character is parsed as the port number, e.g. "eth3"
                        // yields Lan(3).
                        Lan(
                            string.substring(string.length - 1).toInt()
                        )
                    } else {
                        // Null input, or text whose last character is not a digit, gives null.
                        null
                    }
                }
            }

        /**
         * True for Lan, Wifi24 and Wifi5; false only for the two guest bands.
         */
        fun NetworkType.notGuest() = this !is Wifi24Guest && this !is Wifi5Guest
    }

}
