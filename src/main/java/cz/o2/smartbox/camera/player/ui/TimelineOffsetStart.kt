/*
 * Ignores the full-size argument and always yields the offset given at construction.
 */
package cz.o2.smartbox.camera.player.ui

internal class TimelineOffsetStart(private val timelineOffset: Int) : (Int) -> Int {
    override fun invoke(fullSize: Int): Int {
        return timelineOffset
    }
}
