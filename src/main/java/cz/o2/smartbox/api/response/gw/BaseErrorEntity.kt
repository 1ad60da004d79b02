/*
 * Describes one gateway error as a numeric code with optional description and info text.
 */
package cz.o2.smartbox.api.response.gw

class BaseErrorEntity(
        val error: Int = 0,
        val description: String? = null,
        val info: String? = null
) {
        companion object {
                const val PERMISSION_DENIED = 13
        }
}
