/*
 * Returns the captured playOffset for any input, ignoring the argument p1.
 */
package cz.o2.smartbox.camera.player.ui

private class PlayerContentOffset12(private val playOffset: Int) : (Int) -> Int {

    override fun invoke(p1: Int): Int = playOffset
}
