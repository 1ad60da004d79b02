package cz.o2.smartbox.menu.display.ui

// Slider callback: the float slider value is truncated to a whole brightness level
internal fun buttonBrightnessChangeAction(
    changeButtonBrightness: (Int) -> Unit,
): (Float) -> Unit = {
    changeButtonBrightness(it.toInt())
}
