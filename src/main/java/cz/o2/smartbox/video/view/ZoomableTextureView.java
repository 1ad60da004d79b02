/*
 * Displays video on a TextureView through a transform matrix that fits or fills the view at the
 * video's aspect ratio, and lets the user pinch-zoom and pan. onMeasure rebuilds the matrix from
 * the view size and ratio, records the fit scale as the zoom floor and derives pan limits through
 * updateBounds. TouchListener passes each event to a scale detector and a tap detector, then pans
 * with clamped deltas, while ScaleListener zooms about the pinch focus between minScale and 3. A
 * double tap flips fillScreen and re-measures, which drops any zoom or pan.
 */
package cz.o2.smartbox.video.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.view.View;

import com.google.android.exoplayer2.c0;

@SuppressLint("ClickableViewAccessibility")
public class ZoomableTextureView extends TextureView {
    private Context context;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private float[] matrixValues;
    /**
     * Mirror the matrix scale factors; they are read back from the matrix after every rebuild or
     * pinch.
     */
    private float currentScaleX = 1.f;
    private float currentScaleY = 1.f;
    /**
     * Limits for the matrix translation, recomputed by updateBounds whenever the scale changes.
     */
    private float minTranslateX;
    private float maxTranslateX;
    private float minTranslateY;
    private float maxTranslateY;
    /**
     * Lowest zoom a pinch may reach, set to the fit scale in onMeasure.
     */
    private float minScale = 1.f;
    private int touchMode = 0; // where 0 = idle, 1 = dragging, 2 = scaling
    private Matrix matrix = new Matrix();
    private PointF lastTouch = new PointF(); // where x = x axis point, y = y axis point
    private PointF downTouch = new PointF(); // saves the first touch after touching the screen
    /**
     * A 16:9 default until setVideoFormat supplies real dimensions; the inverse is stored so
     * measuring only multiplies.
     */
    private float videoAspectRatio = 1.7777778f;
    private float inverseAspectRatio = 0.5625f;
    private boolean fillScreen = false;

    public ZoomableTextureView(Context context) {
        super(context);
        this.context = context;
        initTouch();
    }

    public ZoomableTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initTouch();
    }

    public ZoomableTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initTouch();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // An exact width with a free height gets a height derived from the width, and the matrix
        // is left untouched.
        if (wMode == MeasureSpec.EXACTLY && hMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension((int) width, (int) (width * inverseAspectRatio));
            return;
        }
        // True when the view is at least as wide relative to its height as the video.
        boolean portrait = width / height >= videoAspectRatio;

        matrix.reset();

        // Fit mode shrinks the wider axis, for example a 2000x1000 view with a 16:9 video scales X
        // to 1000*1.7778/2000 = 0.889 about the centre; fill mode swaps branches so it scales Y to
        // 2000*0.5625/1000 = 1.125 and overflows instead.
        if ((portrait && !fillScreen) ||
                (!portrait && fillScreen)) {
            matrix.postScale((height * videoAspectRatio) / width, 1.f,
                    width / 2f, height / 2f);
        } else {
            matrix.postScale(1.f, (width * inverseAspectRatio) / height,
                    width / 2f, height / 2f);
        }

        matrix.getValues(matrixValues);

        // In fill mode the floor keeps its fit value, so a pinch can still zoom back out to the
        // fitted size.
        if (!fillScreen) {
            minScale = matrixValues[Matrix.MSCALE_X];

        }

        currentScaleX = matrixValues[Matrix.MSCALE_X];
        currentScaleY = matrixValues[Matrix.MSCALE_Y];
        updateBounds();

        // Applying the new matrix here discards any earlier zoom or pan.
        setTransform(matrix);
        invalidate();
    }

    public void setVideoFormat(c0 format) {
        if (format != null) {
            int width = format.M2;
            int height = format.N2;
            // M2 over N2 gives the ratio; requestLayout lets onMeasure rebuild the matrix with it.
            videoAspectRatio = ((float) width / height);
            inverseAspectRatio = ((float) height / width);
            requestLayout();
        }
    }

    private void updateBounds() {
        // Below full size the surplus space is split evenly, for example a width of 1000 at scale
        // 0.8 gives 100, and min equals max so that axis stays centred. At scale 1.5 max is 0 and
        // min is -500, so the content can slide left by its overflow.
        maxTranslateX = (getWidth() - ((getWidth() * currentScaleX))) / 2;
        if (maxTranslateX < 0) maxTranslateX = 0;
        if (maxTranslateX > 0) minTranslateX = maxTranslateX;
        else minTranslateX = -((getWidth() * currentScaleX) - getWidth());

        maxTranslateY = (getHeight() - ((getHeight() * currentScaleY))) / 2;
        if (maxTranslateY < 0) maxTranslateY = 0;
        if (maxTranslateY > 0) minTranslateY = maxTranslateY;
        else minTranslateY = -((getHeight() * currentScaleY) - getHeight());
    }

    private void initTouch() {
        setOnTouchListener(new TouchListener());
    }

    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Single taps go to the view's click listener, so tap handling set on the view still
            // works.
            callOnClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Re-measuring rebuilds the matrix for the other mode.
            fillScreen = !fillScreen;
            requestLayout();
            return true;
        }
    }

    private class TouchListener implements OnTouchListener {
        public TouchListener() {
            // Allocated here because onMeasure writes into matrixValues, and every constructor
            // builds this listener first.
            matrixValues = new float[9];
            scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
            gestureDetector = new GestureDetector(context, new TapListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Detectors run before the switch, so onScaleBegin can set touchMode to 2 ahead of the
            // move handling.
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);

            matrix.getValues(matrixValues);
            float x = matrixValues[Matrix.MTRANS_X];
            float y = matrixValues[Matrix.MTRANS_Y];

            PointF current = new PointF(event.getX(), event.getY());

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(event.getX(), event.getY());
                    downTouch.set(lastTouch);
                    touchMode = 1;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    lastTouch.set(event.getX(), event.getY());
                    downTouch.set(lastTouch);
                    touchMode = 2;
                    break;

                case MotionEvent.ACTION_UP:
                    touchMode = 0;
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    touchMode = 0;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // A single finger pans only when zoomed past the floor; only the X scale is
                    // compared.
                    if (touchMode == 2 || (touchMode == 1 && currentScaleX > minScale)) {
                        float deltaX = current.x - lastTouch.x;
                        float deltaY = current.y - lastTouch.y;

                        // Each delta is cut so translation stays within its limits, for example
                        // x=-400, min=-500 and deltaX=-200 becomes -100.
                        if (y + deltaY > maxTranslateY) {
                            deltaY = maxTranslateY - y;
                        } else if (y + deltaY < minTranslateY) {
                            deltaY = minTranslateY - y;
                        }

                        if (x + deltaX > maxTranslateX) {
                            deltaX = maxTranslateX - x;
                        } else if (x + deltaX < minTranslateX) {
                            deltaX = minTranslateX - x;
                        }
                        matrix.postTranslate(deltaX, deltaY);
                        lastTouch.set(current.x, current.y);
                    }
                    break;
            }

            setTransform(matrix);
            invalidate();
            return true;
        }

        private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                touchMode = 2;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float deltaScale = detector.getScaleFactor();

                // The step is capped so the scale stays between minScale and 3, for example 2.5
                // times a factor of 1.5 would give 3.75, so the step becomes 1.2.
                float newScale = currentScaleX * deltaScale;
                if (newScale > 3) {
                    deltaScale = 3 / currentScaleX;
                } else if (newScale < minScale) {
                    deltaScale = minScale / currentScaleX;
                }

                // This checks the scale from before this step, so leaving fill mode is noted once
                // a pinch starts at the floor.
                if (currentScaleX == minScale) {
                    fillScreen = false;
                }

                // One factor scales both axes, so the ratio between X and Y set in onMeasure is
                // kept.
                matrix.postScale(deltaScale, deltaScale, detector.getFocusX(), detector.getFocusY());

                matrix.getValues(matrixValues);
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];
                currentScaleX = matrixValues[Matrix.MSCALE_X];
                currentScaleY = matrixValues[Matrix.MSCALE_Y];

                // New limits come first, then any edge the zoom pushed past is pulled back inside
                // them.
                updateBounds();

                if (y < minTranslateY) {
                    matrix.postTranslate(0,  minTranslateY - y);
                } else if (y > maxTranslateY) {
                    matrix.postTranslate(0,  maxTranslateY - y);
                }

                if (x < minTranslateX) {
                    matrix.postTranslate(minTranslateX - x,  0);
                } else if (x > maxTranslateX) {
                    matrix.postTranslate(maxTranslateX - x,  0);
                }

                return true;
            }
        }
    }
}
