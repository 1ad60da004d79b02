/*
 * Base floating button for recording controls. initialize prepares a centred text paint, the
 * stroke width, the icon typeface and the starting text, and getIconDrawable wraps a
 * RecordIconShape sized by getSize(). Icon text goes either to the view's text or to iconText,
 * which onDraw paints centred on top.
 */
package app.recording.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.instabug.library.R;
import com.instabug.library.internal.view.floatingactionbutton.h_2;

public abstract class RecordingButton extends FloatingButton {

    /**
     * Read by RecordIconShape on each draw; while it is null, the shape takes the non-RECORDING
     * branch.
     */
    public h_2 recordingState;
    public float iconStroke;
    /**
     * Set only through setIcon with drawOnCanvas true, and while it is null onDraw draws no extra
     * text.
     */
    public String iconText;
    public Paint textPaint;

    public RecordingButton(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void initialize(Context context) {
        super.initialize(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setColor(-1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(context.getResources().getDimension(R.dimen.instabug_fab_text_size));
        textPaint = paint;

        iconStroke = getDimen(R.dimen.instabug_fab_circle_icon_stroke);

        Typeface iconFont = s2.g_2.a(R.font.ibg_video_icon, context);
        setTypeface(iconFont);
        setIcon("\uE900", false);
        setTextColor(-1);
        setGravity(17);
    }

    @Override
    public Drawable getIconDrawable() {
        float iconSize;
        float fabSize;

        // Size 0 uses the normal dimensions and any other size uses the mini ones.
        if (getSize() == 0) {
            fabSize = getDimen(R.dimen.instabug_fab_size_normal);
            iconSize = getDimen(R.dimen.instabug_fab_icon_size_normal);
        } else {
            fabSize = getDimen(R.dimen.instabug_fab_size_mini);
            iconSize = getDimen(R.dimen.instabug_fab_icon_size_mini);
        }

        float center = iconSize / 2.0F;
        float stroke = getDimen(R.dimen.instabug_fab_circle_icon_stroke);
        // fabSize becomes the circle diameter, while center comes from the icon size.
        RecordIconShape shape = new RecordIconShape(this, stroke, center, fabSize);

        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setAntiAlias(true);
        return drawable;
    }

    // When drawOnCanvas is set, the text is kept and drawn in onDraw instead of being set on the view
    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void setIcon(String text, boolean drawOnCanvas) {
        if (drawOnCanvas) {
            iconText = text;
            invalidate();
        } else {
            super.setText(text);
        }
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (iconText != null && textPaint != null) {
            int cx = canvas.getWidth() / 2;
            float cy = canvas.getHeight() / 2.0F;
            float descent = textPaint.descent();
            float ascent = textPaint.ascent();
            // Ascent is negative, so this centres the text vertically: height 100, ascent -20,
            // descent 5 gives 50 + 7.5 = 57.5, minus stroke 2 gives 55.5, which truncates to 55.
            int y = (int) (cy - (descent + ascent) / 2.0F - iconStroke);
            canvas.drawText(iconText, cx, y, textPaint);
        }
    }

    public void setRecordingState(h_2 state) {
        recordingState = state;
        refreshState();
    }
}
