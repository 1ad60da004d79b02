/*
 * Stream status values, each paired with the text used to look it up.
 */
package cz.o2.smartbox.core.db.model

enum class StreamState(val value: String) {
    ERROR("Error"),
    PLAYING("Playing"),
    STARTING("Starting");

    companion object {
        /**
         * Matches the exact, case-sensitive text; null, unknown or differently cased input such as
         * "playing" yields ERROR.
         */
        fun fromString(value: String?): StreamState {
            StreamState.values().forEach {
                if (value == it.value) {
                    return it
                }
            }

            return ERROR
        }
    }
}
