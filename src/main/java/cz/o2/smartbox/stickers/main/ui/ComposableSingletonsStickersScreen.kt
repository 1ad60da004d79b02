package cz.o2.smartbox.stickers.main.ui

import k0.i_2

import r0.b_2

internal object ComposableSingletonsStickersScreen {
    /**
     * The body has nothing to draw, so the skip check only lets the composer skip the group when
     * no input changed.
     */
    internal val lambda_1: Function2<i_2, Int, Unit> = b_2.c(
        -2071817504,
        { composer: i_2, changed: Int ->
            // Skip when no inputs changed and the composer allows skipping
            if (changed and 0b1011.toInt() == 0b0010.toInt() && composer.r()) {
                composer.x()
            }
        },
        false
    )
}
