/*
 * Holds a recorded freehand path and redraws it stretched to fit whatever bounds it is given. The
 * path's bounds are captured once, at construction. draw maps them onto the target with a reset
 * matrix and draws a transformed copy, leaving the stored path untouched. contains reads that same
 * matrix field, so hit testing reflects the last draw; before any draw the matrix is identity.
 */
package app.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.instabug.library.annotation.n_2;
import annotationutils.DatabaseLock;

import java.util.ArrayList;
import java.util.List;

/**
 * Shape that represents free-hand drawing.
 */
public final class FreehandAnnotation extends PaintedShape {
    public final Matrix matrix;
    public final RectF bounds;
    public final Path path;
    public final Paint paint;
    public final List points;

    public FreehandAnnotation(Path path, float bold, Paint paint, ArrayList list) {
        super(bold, paint.getColor(), 0);
        this.path = path;
        // The paint is copied so that later changes to the caller's paint do not alter this
        // drawing.
        this.paint = new Paint(paint);
        this.points = list;
        this.bounds = new RectF();
        // Exact bounds (true flag) of the path as recorded; all later scaling is relative to this
        // rectangle.
        path.computeBounds(this.bounds, true);
        this.matrix = new Matrix();
    }

    @Override
    public final void drawControls(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
        Paint paint = framePaint;
        DatabaseLock.drawLine(canvas, topLeft, topRight, paint);
        DatabaseLock.drawLine(canvas, topLeft, bottomLeft, paint);
        DatabaseLock.drawLine(canvas, topRight, bottomRight, paint);
        DatabaseLock.drawLine(canvas, bottomRight, bottomLeft, paint);
    }

    @Override
    public final void draw(Canvas canvas, n_2 target, n_2 currentBounds) {
        Matrix matrix = this.matrix;
        matrix.reset();
        Path path = new Path(this.path);
        // FILL scales width and height independently, so the drawing may be stretched unevenly to
        // match the target.
        matrix.setRectToRect(this.bounds, new RectF(target), Matrix.ScaleToFit.FILL);
        path.transform(matrix);
        canvas.drawPath(path, this.paint);
    }

    @Override
    public final void resize(n_2 target, n_2 currentBounds, boolean equalWidth) {
        // Changes under one unit in both dimensions are handed to currentBounds.a. Larger ones
        // scale currentBounds uniformly about its center by the larger ratio, which keeps its
        // proportions. Example: 100x50 toward 120x55 gives ratios 1.2 and 1.1, so the scale is 1.2
        // and the result is 120x60.
        if (Math.abs(currentBounds.width() - target.width()) < 1.0f && Math.abs(currentBounds.height() - target.height()) < 1.0f) {
            currentBounds.a(target);
            return;
        }
        float max = Math.max(target.width() / currentBounds.width(), target.height() / currentBounds.height());
        Matrix matrix = new Matrix();
        matrix.postScale(max, max, currentBounds.centerX(), currentBounds.centerY());
        matrix.mapRect(currentBounds);
    }

    @Override
    public final boolean contains(PointF pointF, n_2 target) {
        float x = pointF.x;
        float y = pointF.y;
        // A tap hits when any recorded point, mapped by the last draw's matrix, falls inside a
        // 100-unit square centered on the tap, that is within 50 on both axes. An empty list never
        // hits.
        RectF rectF = new RectF(x - 50.0f, y - 50.0f, x + 50.0f, y + 50.0f);
        for (PointF point : (List<PointF>) this.points) {
            float[] source = {point.x, point.y};
            float[] mapped = new float[2];
            this.matrix.mapPoints(mapped, source);
            if (rectF.contains(mapped[0], mapped[1])) {
                return true;
            }
        }
        return false;
    }
}
