/*
 * Floating button that switches between muted and unmuted looks. setMuted and setUnmuted set the
 * flag, call refreshState, change the text colour and set a localized content description picked
 * from that flag, while the MuteIconShape icon reads the same flag when it draws.
 */
package app.recording.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.instabug.library.R;

import database.DatabaseLock;

import app.instabug.support.LocalizationUtils;

import app.crash3.SdkHelper;

import java.util.Locale;

public final class MuteButton extends FloatingButton {

    /**
     * Read by MuteIconShape at draw time and by getButtonContentDescription, and false once
     * initialize has run.
     */
    public boolean muted;

    public MuteButton(Context context) {
        super(context);
    }

    @Override
    public final void initialize(Context context) {
        super.initialize(context);
        setSize(1);
        setId(R.id.instabug_video_mute_button);
        setNextFocusForwardId(R.id.instabug_video_stop_button);
        setText(DatabaseLock.getText(1));
        // 17 is Gravity.CENTER.
        setGravity(17);
        // Starting unmuted also sets the first content description.
        setUnmuted();
    }

    @Override
    public int getButtonContentDescription() {
        // The chosen string is the opposite of the current state: the unmute description while
        // muted and the mute description otherwise.
        return muted
                ? R.string.ibg_screen_recording_unmute_btn_content_description
                : R.string.ibg_screen_recording_mute_btn_content_description;
    }

    @Override
    public Drawable getIconDrawable() {
        // Always uses the mini dimensions, whereas RecordingButton chooses by getSize().
        float iconSize   = getDimen(R.dimen.instabug_fab_icon_size_mini);
        float fabSize    = getDimen(R.dimen.instabug_fab_size_mini);
        float stroke     = getDimen(R.dimen.instabug_fab_circle_icon_stroke);
        // The circle centre sits at half the icon size, and the same iconSize becomes the length
        // of the diagonal line.
        float center     = iconSize / 2.0F;
        MuteIconShape muteShape = new MuteIconShape(this, stroke, center, fabSize, iconSize);
        ShapeDrawable drawable = new ShapeDrawable(muteShape);
        drawable.getPaint().setAntiAlias(true);
        return drawable;
    }

    public final void setUnmuted() {
        muted = false;
        refreshState();
        // -16777216 is 0xFF000000, opaque black, and setMuted uses -1, opaque white.
        setTextColor(-16777216);
        // The description is recomputed here because getButtonContentDescription reads the flag
        // that was just changed.
        Locale locale = SdkHelper.getLocale(getContext());
        String description = LocalizationUtils.getLocalizedString(
                getButtonContentDescription(),
                getContext(), locale, null);
        setContentDescription(description);
    }

    public final void setMuted() {
        muted = true;
        refreshState();
        setTextColor(-1);
        Locale locale = SdkHelper.getLocale(getContext());
        String description = LocalizationUtils.getLocalizedString(
                getButtonContentDescription(),
                getContext(), locale, null);
        setContentDescription(description);
    }
}
