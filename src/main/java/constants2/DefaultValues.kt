/*
 * Exposes one compile-time constant, zero, through the interface's companion object.
 */
package constants2

interface DefaultValues {

    companion object {
        const val value = 0
    }
}
