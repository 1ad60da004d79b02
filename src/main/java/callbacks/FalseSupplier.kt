/*
 * Supplies a shared no-argument callback whose every call returns false.
 */
package callbacks

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
