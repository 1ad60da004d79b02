package app.recording.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

import com.instabug.library.internal.view.floatingactionbutton.h_2;

public final class RecordIconShape extends Shape {

    public final RecordingButton owner;
    public final float strokeWidth;
    public final float center;
    public final float diameter;

    public RecordIconShape(RecordingButton owner, float strokeWidth, float center, float diameter) {
        super();
        this.owner = owner;
        this.strokeWidth = strokeWidth;
        this.center = center;
        this.diameter = diameter;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        paint.setColor(-65536);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        float strokeWidth = this.strokeWidth;
        paint.setStrokeWidth(strokeWidth);
        // The diameter is the fab size that RecordingButton passes in, so the radius is half of
        // it.
        canvas.drawCircle(center, center, diameter / 2.0F, paint);

        RecordingButton button = owner;
        h_2 state = button.recordingState;
        // Passing false makes setIcon set the view's own text rather than the canvas-drawn
        // iconText.
        if (state == h_2.RECORDING) {
            button.setIcon(null, false);
        } else {
            button.setIcon("\uE900", false);
        }
    }
}
