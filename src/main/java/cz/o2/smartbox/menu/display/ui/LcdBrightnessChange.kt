package cz.o2.smartbox.menu.display.ui

// Slider callback: the float slider value is truncated to a whole brightness level
internal fun lcdBrightnessChangeAction(
    changeLcdBrightness: (Int) -> Unit,
): (Float) -> Unit = {
    changeLcdBrightness(it.toInt())
}
