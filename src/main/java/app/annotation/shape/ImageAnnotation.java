/*
 * Shows a picture as a movable annotation. The constructor scales the given bitmap with
 * BitmapScaler, and the inherited draw crops it to the bounds and calls drawImage, which paints it
 * at the given position. Handles sit on the four corners of the bounds and use the app's primary
 * color.
 */
package app.annotation.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.library.annotation.m_2;
import com.instabug.library.annotation.n_2;
import annotationutils.DatabaseLock;
import settings.ContextProvider;
import bitmaputils.BitmapScaler;

/**
 * Image Annotation
 */
public final class ImageAnnotation extends BitmapAnnotation {
    public final Context context;

    public ImageAnnotation(Bitmap bitmap, Context context) {
        this.context = context;
        // With a null bitmap nothing is stored and isReady is left as it was initialised, so draw
        // paints nothing.
        if (bitmap != null) {
            this.bitmap = BitmapScaler.scale(bitmap, context);
            isReady = true;
        }
    }

    @Override
    public final void drawControls(Canvas canvas, PointF pointF, PointF pointF2, PointF pointF3, PointF pointF4) {
        Paint paint = framePaint;
        DatabaseLock.drawLine(canvas, pointF, pointF2, paint);
        DatabaseLock.drawLine(canvas, pointF, pointF4, paint);
        DatabaseLock.drawLine(canvas, pointF2, pointF3, paint);
        DatabaseLock.drawLine(canvas, pointF3, pointF4, paint);
    }

    @Override
    public final void drawHandles(Canvas canvas, n_2 bounds, m_2[] handles) {
        // Corners go clockwise from top-left. More than four handles would index past this array,
        // so at most four are expected.
        PointF[] pointFs = new PointF[4];
        pointFs[0] = new PointF(bounds.left, bounds.top);
        pointFs[1] = new PointF(bounds.right, bounds.top);
        pointFs[2] = new PointF(bounds.right, bounds.bottom);
        pointFs[3] = new PointF(bounds.left, bounds.bottom);
        for (int i = 0; i < handles.length; i++) {
            m_2 handle = handles[i];
            handle.b = pointFs[i];
            // The color is read from ContextProvider for every handle on every call, so a change
            // to the primary color shows at the next redraw.
            handle.c = ContextProvider.getInstance().getPrimaryColor();
            handles[i].b(canvas);
        }
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    @Override
    public final void drawImage(Canvas canvas, Bitmap bitmap, float f, float f2) {
        // No paint is passed, so the bitmap is drawn with default settings.
        canvas.drawBitmap(bitmap, f, f2, null);
    }

    @Override
    public final void resize(n_2 bounds, n_2 currentBounds, boolean equalWidth) {
        currentBounds.a(bounds);
    }

    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    @Override
    public final Path buildPath(n_2 bounds) {
        return null;
    }
}
