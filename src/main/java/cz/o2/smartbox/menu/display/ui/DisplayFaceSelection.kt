package cz.o2.smartbox.menu.display.ui

import cz.o2.smartbox.core.enums.gateway.DisplayFace

// Click action of a single display face option
internal fun displayFaceSelectAction(
    select: (DisplayFace) -> Unit,
    displayFace: DisplayFace,
): () -> Unit = {
    select(displayFace)
}
