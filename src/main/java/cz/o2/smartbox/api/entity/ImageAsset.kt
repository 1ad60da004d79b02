/*
 * Holds a pair of image strings, one for light and one for dark appearance.
 */
package cz.o2.smartbox.api.entity

data class ImageAsset(
    val light: String,
    val dark: String,
)
