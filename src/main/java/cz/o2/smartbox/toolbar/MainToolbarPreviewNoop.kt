/*
 * Empty callback passed as the first preview toolbar's last lambda argument.
 */
package cz.o2.smartbox.toolbar

internal object MainToolbarPreviewNoop : () -> Unit {
    override fun invoke() {
    }
}
