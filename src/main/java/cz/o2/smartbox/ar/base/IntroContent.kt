/*
 * Resource IDs for one intro page: its text, its icon and its button label.
 */
package cz.o2.smartbox.ar.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class IntroContent(
    @StringRes
    val textId: Int,
    @DrawableRes
    val iconId: Int,
    @StringRes
    val buttonId: Int
)
