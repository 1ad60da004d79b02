/*
 * Chooses the click action from the playing flag captured at construction: stop when true, play
 * otherwise.
 */
package cz.o2.smartbox.camera.player.ui

private class PlayStopButtonClick(private val playing: Boolean, private val stop: () -> Unit, private val play: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (playing) {
            stop()
        } else {
            play()
        }
    }
}
