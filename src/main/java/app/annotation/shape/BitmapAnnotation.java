/*
 * Base for annotations that draw part of a held bitmap at the annotation's bounds. draw clips the
 * bounds to the bitmap's area, crops that part and passes it, with a position, to the subclass's
 * drawImage. Moving translates the bounds from an original snapshot, and hit testing uses the
 * bounds widened by a margin.
 */
package app.annotation.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.instabug.library.annotation.n_2;

/**
 * Bitmap Annotation representing Bitmap.
 */
public abstract class BitmapAnnotation extends AnnotationShape {

    /**
     * May stay null, in which case draw paints nothing.
     */
    public Bitmap bitmap;

    public BitmapAnnotation() {
        super(0f, Color.RED);
    }

    public abstract void drawImage(Canvas canvas, Bitmap bitmap, float f, float f2);

    @Override
    public final void draw(Canvas canvas, n_2 bounds, n_2 currentBounds) {
        if (bitmap != null) {
            float left = bounds.left;
            float top = bounds.top;
            float width = bounds.width();
            float height = bounds.height();
            // Clipping example: bounds with left -20 and width 100 on a 500-wide bitmap give left
            // 0 and width 80. A right or bottom edge past the bitmap is trimmed the same way, and
            // a region fully outside ends with a width or height <= 0 and is skipped.
            if (left < 0.0f) {
                width += left;
                left = 0.0f;
            }
            if (top < 0.0f) {
                height += top;
                top = 0.0f;
            }
            if (left + width > ((float) bitmap.getWidth())) {
                width = ((float) bitmap.getWidth()) - left;
            }
            if (top + height > ((float) bitmap.getHeight())) {
                height = ((float) bitmap.getHeight()) - top;
            }
            if (width > 0.0f && height > 0.0f) {
                Bitmap cropped = Bitmap.createBitmap(this.bitmap, (int) left, (int) top, (int) width, (int) height);
                float drawX = bounds.left;
                float drawY = bounds.top;
                // When the bounds start off the left or top edge, the crop is drawn flush against
                // the bounds' right or bottom edge instead. In the example it lands at right 80
                // minus width 80, that is x 0.
                if (drawX < 0.0f) {
                    drawX = bounds.right - ((float) cropped.getWidth());
                }
                if (bounds.top < 0.0f) {
                    drawY = bounds.bottom - ((float) cropped.getHeight());
                }
                drawImage(canvas, cropped, drawX, drawY);
            }
        }
    }

    @Override
    public final void moveBy(n_2 bounds, n_2 original, int dx, int dy) {
        bounds.left = original.left + ((float) dx);
        bounds.top = original.top + ((float) dy);
        bounds.right = original.right + ((float) dx);
        bounds.bottom = original.bottom + ((float) dy);
    }

    @Override
    public boolean contains(PointF pointF, n_2 bounds) {
        // The margin is 20 plus the shape paint's stroke width on every side, and the point is
        // truncated to ints before the test.
        float strokeWidth = 20.0f + shapePaint.getStrokeWidth();
        RectF rectF = new RectF(bounds);
        rectF.inset(-strokeWidth, -strokeWidth);
        return rectF.contains((int) pointF.x, (int) pointF.y);
    }
}
