/*
 * Returns the offset fixed at construction for any full size, e.g. 40 for both 0 and 1080.
 */
package cz.o2.smartbox.camera.player.ui

internal class TimelineOffsetEnd(private val timelineOffset: Int) : (Int) -> Int {
    override fun invoke(fullSize: Int): Int {
        return timelineOffset
    }
}
