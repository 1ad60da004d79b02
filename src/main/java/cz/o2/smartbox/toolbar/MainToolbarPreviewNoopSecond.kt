/*
 * Empty callback passed as the second preview toolbar's last lambda argument.
 */
package cz.o2.smartbox.toolbar

internal object MainToolbarPreviewNoopSecond : () -> Unit {
    override fun invoke() {
    }
}
