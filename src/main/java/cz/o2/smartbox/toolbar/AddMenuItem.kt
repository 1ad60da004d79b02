/*
 * Bundles two Int ids, an analytics name and a click callback.
 */
package cz.o2.smartbox.toolbar

/**
 * Generated equals compares onClick by reference, so separately created lambdas differ.
 */
data class AddMenuItem(
    val iconId: Int,
    val titleId: Int,
    val analyticsName: String,
    val onClick: () -> Unit,
)
