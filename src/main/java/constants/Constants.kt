/*
 * Holds one shared integer constant, inlined at compile time.
 */
package constants

object Constants {
    const val ZERO: Int = 0
}
