/*
 * Draws the mute icon from the owner's muted flag, read on every draw: a filled red circle when
 * muted, otherwise a black outlined circle crossed by a diagonal line. Because of this the same
 * shape object follows each toggle.
 */
package app.recording.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public final class MuteIconShape extends Shape {

    public final MuteButton owner;
    public final float strokeWidth;
    public final float center;
    public final float diameter;
    public final float lineLength;

    public MuteIconShape(MuteButton owner, float strokeWidth,
                         float center, float diameter, float lineLength) {
        super();
        this.owner = owner;
        this.strokeWidth = strokeWidth;
        this.center = center;
        this.diameter = diameter;
        this.lineLength = lineLength;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        MuteButton button = owner;
        // -65536 is 0xFFFF0000, opaque red.
        if (button.muted) {
            paint.setColor(-65536);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            float strokeWidth = this.strokeWidth;
            paint.setStrokeWidth(strokeWidth);
            // The radius is half the diameter, so a 40-unit fab size gives a radius of 20 around
            // (center, center).
            canvas.drawCircle(center, center, diameter / 2.0F, paint);
        } else {
            paint.setColor(-16777216);
            float strokeWidth = this.strokeWidth;
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            float c = center;
            float d = diameter;
            canvas.drawCircle(c, c, d / 2.0F, paint);
            paint.setColor(-16777216);
            paint.setStrokeWidth(this.strokeWidth);
            // The line runs from (0, stroke) to (lineLength, lineLength + stroke), a 45-degree
            // diagonal moved down by the stroke width, so lineLength 24 with stroke 2 ends at (24,
            // 26).
            canvas.drawLine(0.0F, this.strokeWidth, this.lineLength,
                    this.lineLength + this.strokeWidth, paint);
        }
    }
}
