/*
 * Toggles playback of one audio message when its button is tapped, keeping the message's
 * playbackState and the button icon in step with the player.
 */
package app.voice;

import android.view.View;
import android.widget.ImageView;

import com.instabug.chat.R;
import com.instabug.chat.model.e_2;
import chatitems.ActionItem;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final AudioPlayer playerHolder;
    public final ActionItem audioMessage;
    public final String audioPath;
    public final PlayButtonHolder viewHolder;

    public PlayPauseClickListener(ActionItem actionItem, PlayButtonHolder viewHolder, AudioPlayer player, String audioPath) {
        this.playerHolder = player;
        this.audioMessage = actionItem;
        this.audioPath = audioPath;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Only NONE starts playback. Any other state stops the player and resets the state to
        // NONE, so each click leaves the state as either PLAYING or NONE.
        if (this.audioMessage.playbackState == e_2.NONE) {
            this.playerHolder.player.play(this.audioPath);
            this.audioMessage.playbackState = e_2.PLAYING;
            ImageView pauseButton = this.viewHolder.playButton;
            // The button may be null; the state still changes and only the icon update is skipped.
            if (pauseButton != null) {
                pauseButton.setImageResource(R.drawable.ibg_core_ic_pause);
            }
        } else {
            this.playerHolder.player.stop();
            this.audioMessage.playbackState = e_2.NONE;
            ImageView playButton = this.viewHolder.playButton;
            if (playButton != null) {
                playButton.setImageResource(R.drawable.ibg_core_ic_play);
            }
        }
    }
}
