/*
 * Draws a rounded annotation inside its bounds. It uses an ellipse when the rotation is 0 or 180,
 * and otherwise a closed curve built from the four corner points held in bounds.e to bounds.h.
 * updatePath rebuilds the shared shapePath on each call, and drawControls outlines the frame
 * through the four given corners with framePaint.
 */
package app.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.library.annotation.n_2;
import annotationutils.DatabaseLock;

/**
 * Curved Shape Annotation
 */
public final class CurvedShapeAnnotation extends PaintedShape {

    public CurvedShapeAnnotation(float bold, int color, int rotation) {
        super(bold, color, rotation);
    }

    @Override
    public final void drawControls(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
        // Edges run top-left to top-right, top-left to bottom-left, top-right to bottom-right and
        // bottom-right to bottom-left, which closes the quadrilateral even when the corners are
        // rotated.
        Paint paint = framePaint;
        DatabaseLock.drawLine(canvas, topLeft, topRight, paint);
        DatabaseLock.drawLine(canvas, topLeft, bottomLeft, paint);
        DatabaseLock.drawLine(canvas, topRight, bottomRight, paint);
        DatabaseLock.drawLine(canvas, bottomRight, bottomLeft, paint);
    }

    @Override
    public final void drawShape(Canvas canvas, n_2 bounds) {
        canvas.drawPath(buildPath(bounds), shapePaint);
    }

    @Override
    public final void updatePath(n_2 bounds) {
        Path path = shapePath;
        // The path is reset first so that each update replaces the previous outline instead of
        // appending to it.
        path.reset();
        int angle = rotation;
        // Only exactly 0 and 180 use addOval, where the box is axis-aligned; any other angle, such
        // as 90 or 45, takes the curve branch.
        if (angle != 0 && angle != 180) {
            // Smooth closed curve through the midpoints of the four sides
            PointF first = bounds.e;
            PointF second = bounds.f;
            PointF mid1 = DatabaseLock.midpoint(first, second);
            PointF nearFirst1 = DatabaseLock.midpoint(bounds.e, mid1);
            PointF nearSecond1 = DatabaseLock.midpoint(second, mid1);
            PointF third = bounds.g;
            PointF mid2 = DatabaseLock.midpoint(second, third);
            PointF nearSecond2 = DatabaseLock.midpoint(second, mid2);
            PointF nearThird2 = DatabaseLock.midpoint(third, mid2);
            PointF fourth = bounds.h;
            PointF mid3 = DatabaseLock.midpoint(third, fourth);
            PointF nearThird3 = DatabaseLock.midpoint(third, mid3);
            PointF nearFourth3 = DatabaseLock.midpoint(fourth, mid3);
            PointF mid4 = DatabaseLock.midpoint(fourth, first);
            PointF nearFourth4 = DatabaseLock.midpoint(fourth, mid4);
            PointF nearFirst4 = DatabaseLock.midpoint(first, mid4);
            path.moveTo(mid1.x, mid1.y);
            // Each cubic runs from one side's midpoint to the next, with control points halfway
            // between the shared corner and each midpoint. This makes the curve bulge toward that
            // corner without reaching it, and the fourth segment returns to mid1 before close.
            path.cubicTo(nearSecond1.x, nearSecond1.y, nearSecond2.x, nearSecond2.y, mid2.x, mid2.y);
            path.cubicTo(nearThird2.x, nearThird2.y, nearThird3.x, nearThird3.y, mid3.x, mid3.y);
            path.cubicTo(nearFourth3.x, nearFourth3.y, nearFourth4.x, nearFourth4.y, mid4.x, mid4.y);
            path.cubicTo(nearFirst4.x, nearFirst4.y, nearFirst1.x, nearFirst1.y, mid1.x, mid1.y);
            path.close();
            return;
        }
        path.addOval(bounds, Path.Direction.CW);
    }
}
