/*
 * Pairs a string key and a count with a callback that reports enablement.
 */
package callbacks

interface KeyedCount {
    val key: String
    val count: Int
    fun enabledCheck(): () -> Boolean
}
