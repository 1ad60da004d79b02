/*
 * Releases the MediaPlayer captured at construction once playback completes, ignoring the callback
 * argument; a released player cannot be used again.
 */
package chatnotification;

import android.media.MediaPlayer;

public final class ReleasePlayerOnCompletion implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;

    public ReleasePlayerOnCompletion(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.player.release();
    }
}
