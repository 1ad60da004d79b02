/*
 * Draws a straight arrow annotation between two points and supports hit-testing, moving and
 * redrawing it from a bounds rectangle. computeBounds writes the endpoints into the bounds as an
 * ordered rectangle and records, in its a/b and c/d markers, which side each endpoint came from.
 * draw later reads those markers back to place start and end on the matching edges, so edits to
 * the rectangle move the endpoints. buildPath produces the shaft, and adds a two-stroke head only
 * when style is "arrow".
 */
package app.annotation.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import com.instabug.library.annotation.c_2;
import com.instabug.library.annotation.m_2;
import com.instabug.library.annotation.n_2;
import annotationutils.DatabaseLock;

/**
 * Arrow annotation.
 */
public final class ArrowAnnotation extends AnnotationShape {
    /**
     * Anti-aliased (flag 1) stroke paint; drawHandles also gives its color to the handles.
     */
    public final Paint paint = new Paint(1);
    public float arrowSize;
    public PointF end;
    public PointF start;
    /**
     * Only the exact value "arrow" adds a head in buildPath; null or any other value draws the
     * bare shaft.
     */
    public String style;

    public ArrowAnnotation(PointF start, PointF end, int color, float strokeWidth) {
        super(strokeWidth, color);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        this.start = start;
        this.end = end;
    }

    @Override
    public final void draw(Canvas canvas, n_2 bounds, n_2 currentBounds) {
        // Each endpoint coordinate is copied from the edge that its marker names, and a marker
        // that is neither listed value leaves that coordinate unchanged. Example: markers
        // RIGHT/TOP for start and LEFT/BOTTOM for end on bounds (10,20)-(90,70) give start (90,20)
        // and end (10,70).
        if (bounds.a == com.instabug.library.annotation.b_2.RIGHT) {
            start.x = bounds.right;
        } else if (bounds.a == com.instabug.library.annotation.b_2.LEFT) {
            start.x = bounds.left;
        }
        if (bounds.b == c_2.TOP) {
            start.y = bounds.top;
        } else if (bounds.b == c_2.BOTTOM) {
            start.y = bounds.bottom;
        }
        if (bounds.c == com.instabug.library.annotation.b_2.RIGHT) {
            end.x = bounds.right;
        } else if (bounds.c == com.instabug.library.annotation.b_2.LEFT) {
            end.x = bounds.left;
        }
        if (bounds.d == c_2.TOP) {
            end.y = bounds.top;
        } else if (bounds.d == c_2.BOTTOM) {
            end.y = bounds.bottom;
        }
        canvas.drawPath(buildPath(bounds), paint);
    }

    @Override
    public final Path buildPath(n_2 bounds) {
        Path path = new Path();
        // Head points are taken from end using the shaft angle (atan2 of end minus start, in
        // degrees) plus 225 and plus 135. That is 180 plus or minus 45, so with the same distance
        // value 60 they sit symmetrically about the reversed shaft direction.
        PointF leftHead = DatabaseLock.pointAt(60.0f, (float) Math.toDegrees(Math.atan2(end.y - start.y, end.x - start.x)) + 225.0f, end);
        PointF rightHead = DatabaseLock.pointAt(60.0f, (float) Math.toDegrees(Math.atan2(end.y - start.y, end.x - start.x)) + 135.0f, end);
        path.moveTo(start.x, start.y);
        path.lineTo(end.x + 1.0f, end.y + 1.0f);
        if ("arrow".equals(style)) {
            path.moveTo(leftHead.x, leftHead.y);
            path.lineTo(end.x, end.y);
            path.lineTo(rightHead.x, rightHead.y);
        }
        return path;
    }

    @Override
    public final void drawControls(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {}

    @Override
    public final void drawHandles(Canvas canvas, n_2 bounds, m_2[] handles) {
        int color = paint.getColor();
        // Only handles 0 and 1 are used, so the array needs at least two entries. They are bound
        // to the live start and end objects, not to copies.
        handles[0].b = start;
        handles[1].b = end;
        for (int i = 0; i < 2; i++) {
            m_2 handle = handles[i];
            handle.c = color;
            handle.b(canvas);
        }
    }

    @Override
    public final void moveBy(n_2 bounds, n_2 original, int dx, int dy) {
        // Offsets are applied to the original snapshot, not to the current bounds, so repeated
        // calls during one drag with growing dx/dy do not accumulate: original left 10 with dx 5
        // gives 15 every time.
        bounds.left = original.left + ((float) dx);
        bounds.top = original.top + ((float) dy);
        bounds.right = original.right + ((float) dx);
        bounds.bottom = original.bottom + ((float) dy);
    }

    @Override
    public final void resize(n_2 bounds, n_2 currentBounds, boolean equalWidth) {
        currentBounds.a(bounds);
    }

    public final void computeBounds(n_2 destination) {
        // Coordinates are ordered so that left <= right and top <= bottom, and ties fall to the
        // else branches. Example: start (50,10) and end (20,40) give left 20 and right 50 with
        // start marked RIGHT, and top 10 and bottom 40 with start marked TOP.
        if (start.x < end.x) {
            destination.left = start.x;
            destination.right = end.x;
            destination.a = com.instabug.library.annotation.b_2.LEFT;
            destination.c = com.instabug.library.annotation.b_2.RIGHT;
        } else {
            destination.right = start.x;
            destination.left = end.x;
            destination.a = com.instabug.library.annotation.b_2.RIGHT;
            destination.c = com.instabug.library.annotation.b_2.LEFT;
        }
        if (start.y < end.y) {
            destination.top = start.y;
            destination.bottom = end.y;
            destination.b = c_2.TOP;
            destination.d = c_2.BOTTOM;
            return;
        }
        destination.bottom = start.y;
        destination.top = end.y;
        destination.b = c_2.BOTTOM;
        destination.d = c_2.TOP;
    }

    @Override
    public final boolean contains(PointF point, n_2 bounds) {
        // The caller's bounds object is refreshed from the endpoints first, as a side effect.
        computeBounds(bounds);
        float atan2 = (float) Math.toDegrees(Math.atan2(end.y - start.y, end.x - start.x));
        // The four corners are offset perpendicular to the shaft (angle plus 90 and plus 270) at
        // both start and end. They outline a band along the line, so taps near the thin stroke
        // still hit.
        PointF corner1 = DatabaseLock.pointAt(60.0f, atan2 + 90.0f, start);
        PointF corner2 = DatabaseLock.pointAt(60.0f, atan2 + 270.0f, start);
        PointF corner3 = DatabaseLock.pointAt(60.0f, atan2 + 270.0f, end);
        PointF corner4 = DatabaseLock.pointAt(60.0f, atan2 + 90.0f, end);
        Region region = new Region();
        RectF rectF = new RectF();
        Path path = new Path();
        path.moveTo(corner1.x, corner1.y);
        path.lineTo(corner2.x, corner2.y);
        path.lineTo(corner3.x, corner3.y);
        path.lineTo(corner4.x, corner4.y);
        path.close();
        path.computeBounds(rectF, true);
        // Region.setPath needs a clip region, so the path's own bounding box, truncated to ints,
        // is used and the whole band is kept. The tap point is truncated the same way before the
        // test.
        region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        return region.contains((int) point.x, (int) point.y);
    }
}
