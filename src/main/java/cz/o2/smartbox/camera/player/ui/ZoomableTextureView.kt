/*
 * Fits video into the view at its aspect ratio through a transform matrix, lets the user
 * pinch-zoom up to MAX_ZOOM and pan while zoomed, and turns taps into clicks or double-tap seeks.
 * Each touch event goes first to the scale detector, then to the tap logic, then to the pan
 * handling. All three share mMatrix, whose scale and translation are read back through mValues.
 * The pan limits must be recomputed after every scale change, and setVideoFormat triggers a layout
 * that rebuilds the matrix in onMeasure.
 */
package cz.o2.smartbox.camera.player.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View
import kotlin.math.abs
import com.google.android.exoplayer2.Format

class ZoomableTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    /**
     * Scale detector
     */
    private lateinit var mScaleDetector: ScaleGestureDetector
    /**
     * Matrix
     */
    private val mMatrix: Matrix = Matrix()
    /**
     * float array for matrix data
     */
    private val mValues: FloatArray
    /**
     * Touch mode
     */
    private var mMode = 0
    /**
     * Zoom end margin size
     */
    private var mBottom = 0f
    /**
     * mRight and mLeft are the largest and smallest allowed x translation, and mBottom and mTop
     * the same for y; when content is smaller than the view, each pair is equal, pinning it
     * centred.
     */
    private var mRight = 0f
    private var mTop = 0f
    private var mLeft = 0f
    /**
     * Last touch point for last touched finger
     */
    private val mLast: PointF
    /**
     * Last touch point for first touched finger
     */
    private val mStart: PointF
    /**
     * Minimum scale when there is no zoom
     */
    private var mMinScale = 0f
    /**
     * Current scale
     */
    private var mScaleX = 0f
    private var mScaleY: Float

    /**
     * Video width over height and its inverse; they default to 16:9 until setVideoFormat supplies
     * real dimensions.
     */
    private var mWidthScale = 0f
    private var mHeightScale = 0f

    // Handling double tap to seek
    private val MOVE_THRESHOLD = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics)
    private var clickCount = 0
    private var isForwardClick: Boolean = false // Whether the click was on the right side, therefore forward
    private var wasPressed: Boolean = false // Shall we listen to this touch
    private var prevX = 0f; private var prevY = 0f

    // Called when double tapping
    var onSeekAnimListener: ((Int) -> Unit)? = null
    // Called when double tap finished
    var onSeekListener: ((Int) -> Unit)? = null

    /**
     * Ten seconds per tap after the first, negative on the left half; three taps on the right give
     * 10 * (3 - 1) = 20.
     */
    private val seekSeconds: Int
        get() = (if (isForwardClick) 10 else -10) * (clickCount - 1)

    init {

        // The listener always returns true, so this view consumes every touch event.
        setOnTouchListener(ZoomOnTouchListeners())
        mMinScale = 1.0f
        mScaleDetector = ScaleGestureDetector(context, ScaleListener())
        mValues = FloatArray(9)
        mLast = PointF()
        mStart = PointF()
        mScaleY = mMinScale
        mScaleX = mScaleY
        mWidthScale = 16f / 9f
        mHeightScale = 9f / 16f
    }

    /**
     * With an exact width and a loose height, only the height is derived from the aspect ratio.
     * Otherwise the matrix is rebuilt from scratch, which drops any zoom and pan, and the fitted x
     * scale becomes the zoom-out floor.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        val specWidth = MeasureSpec.getMode(widthMeasureSpec)
        val specHeight = MeasureSpec.getMode(heightMeasureSpec)
        if (specWidth == MeasureSpec.EXACTLY && specHeight != MeasureSpec.EXACTLY) { // If only the width is exact
            setMeasuredDimension(width.toInt(), (width * mHeightScale).toInt()) // Set height from aspect

        } else {
            // Fit the video aspect ratio into the view.
            mMatrix.reset()
            // For a 2000x1000 view and 16:9 video, 2 >= 1.78, so x scales by 1.78 * 1000 / 2000 =
            // 0.89, giving a centred 1778-pixel-wide picture.
            if (width / height >= mWidthScale) {
                // Fit to height
                mMatrix.postScale(mWidthScale * height / width, 1f, width / 2, height / 2)
            } else {
                // Fit to width
                mMatrix.postScale(1f, mHeightScale * width / height, width / 2, height / 2)
            }
            mMatrix.getValues(mValues)

            // Only the x scale sets mMinScale; in the fit-to-width branch it stays 1.
            mScaleX = mValues[Matrix.MSCALE_X]; mMinScale = mScaleX
            mScaleY = mValues[Matrix.MSCALE_Y]

            // Calculate bounds
            recalculateBoundaries()

            // Apply result
            setTransform(mMatrix)

            // Redraw
            invalidate()
        }
    }

    /**
     * With width 1000 at scale 2, mRight is -500, clamped to 0, and mLeft is -1000; at scale 0.8
     * both become 100.
     */
    fun recalculateBoundaries() {
        mRight = (width - width * mScaleX) / 2
        if (mRight < 0) mRight = 0f
        mLeft = if (mRight > 0) mRight else -(width * mScaleX - width)
        mBottom = (height - height * mScaleY) / 2
        if (mBottom < 0) mBottom = 0f
        mTop = if (mBottom > 0) mBottom else -(height * mScaleY - height)
    }

    fun setVideoFormat(format: Format?) {
        if (format != null) {
            mWidthScale = format.width / format.height.toFloat()
            mHeightScale = format.height / format.width.toFloat()
            requestLayout()
        }
    }

    /**
     * OnTouchListener for zooming
     */
    inner class ZoomOnTouchListeners : OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            // Every event reaches the scale detector and the tap logic before the pan handling, so
            // a pinch can switch mMode to ZOOM before the move below is handled.
            mScaleDetector.onTouchEvent(motionEvent)

            handleClick(motionEvent)

            // Offsets are read before the move so the clamps compare against the current
            // translation.
            mMatrix.getValues(mValues)
            val xOffset = mValues[Matrix.MTRANS_X]
            val yOffset = mValues[Matrix.MTRANS_Y]
            val point = PointF(motionEvent.x, motionEvent.y)
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mLast.set(motionEvent.x, motionEvent.y)
                    mStart.set(mLast)
                    mMode = DRAG
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    mLast.set(motionEvent.x, motionEvent.y)
                    mStart.set(mLast)
                    mMode = ZOOM
                }
                MotionEvent.ACTION_POINTER_UP -> mMode = NONE
                MotionEvent.ACTION_UP -> mMode = NONE
                // && binds tighter than ||, so panning runs while zooming or when dragging an
                // already enlarged picture.
                MotionEvent.ACTION_MOVE -> if (mMode == ZOOM || mMode == DRAG &&
                    mScaleX > mMinScale
                ) {
                    var deltaX = point.x - mLast.x
                    var deltaY = point.y - mLast.y
                    val yEnd = yOffset + deltaY
                    // The delta is cut so the new offset stays within [mTop, mBottom]; with mTop
                    // -1000, offset -950 and delta -100, deltaY becomes -50.
                    if (yEnd > mBottom) {
                        deltaY = mBottom - yOffset
                    } else if (yEnd < mTop) {
                        deltaY = mTop - yOffset
                    }
                    val xEnd = xOffset + deltaX
                    if (xEnd > mRight) {
                        deltaX = mRight - xOffset
                    } else if (xEnd < mLeft) {
                        deltaX = mLeft - xOffset
                    }
                    mMatrix.postTranslate(deltaX, deltaY)
                    mLast.set(point.x, point.y)
                }
            }
            // The matrix is reapplied on every event, which also shows changes made by onScale.
            setTransform(mMatrix)

            // Redraw
            invalidate()
            return true
        }

    }

    /**
     * This runs when the 200 ms timer fires or a move cancels. A single tap performs a click
     * unless canceled, several taps report their seek total even when canceled, and the count is
     * cleared either way.
     */
    private fun handleClick(canceled: Boolean = false) {
        wasPressed = false
        if (clickCount == 1 && !canceled)
            callOnClick()
        else if (clickCount > 1) {
            onSeekListener?.invoke(seekSeconds)
        }
        clickCount = 0
    }

    /**
     * A new down removes the pending timer, so taps that follow within 200 ms of the last release
     * add up. A tap on the other half restarts the count, and from the second tap on, the
     * animation listener gets the running total.
     */
    fun handleClick(motionEvent: MotionEvent) {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                removeCallbacks(clickRunnable)
                val isForwardClick = motionEvent.x > width / 2
                if (this.isForwardClick != isForwardClick)
                    clickCount = 0

                prevX = motionEvent.x
                prevY = motionEvent.y
                this.isForwardClick = isForwardClick
                wasPressed = true
                clickCount += 1
                if (clickCount > 1)
                    onSeekAnimListener?.invoke(seekSeconds)
            }
            MotionEvent.ACTION_MOVE -> {
                if ((abs(prevX - motionEvent.x) > MOVE_THRESHOLD) || (abs(prevY - motionEvent.y) > MOVE_THRESHOLD))
                    handleClick(true) // Cancel double tap
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (wasPressed) {
                    // The timer is scheduled only if no move has canceled this press.
                    postDelayed(clickRunnable, 200)
                }
            }
        }
    }

    private val clickRunnable = Runnable { handleClick() }



    /**
     * ScaleGestureListener
     */
    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        /**
         * The factor is capped so the x scale stays between mMinScale and MAX_ZOOM; at scale 2.5,
         * a factor of 1.5 would give 3.75, so it becomes 1.2. Scaling about the focus point can
         * push an edge out of range, so the limits are recomputed and the offsets pulled back. The
         * matrix is applied later by onTouch.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var mScaleFactor = detector.scaleFactor
            if (mScaleX * mScaleFactor > MAX_ZOOM) mScaleFactor = MAX_ZOOM / mScaleX else if (mScaleX * mScaleFactor < mMinScale) mScaleFactor =
                mMinScale / mScaleX
            mMatrix.postScale(mScaleFactor, mScaleFactor, detector.focusX, detector.focusY)
            mMatrix.getValues(mValues)
            val xOffset = mValues[Matrix.MTRANS_X]
            val yOffset = mValues[Matrix.MTRANS_Y]
            mScaleX = mValues[Matrix.MSCALE_X]
            mScaleY = mValues[Matrix.MSCALE_Y]
            recalculateBoundaries()
            if (yOffset < mTop) {
                mMatrix.postTranslate(0f, mTop - yOffset)
            } else if (yOffset > mBottom) {
                mMatrix.postTranslate(0f, mBottom - yOffset)
            }
            if (xOffset < mLeft) {
                mMatrix.postTranslate(mLeft - xOffset, 0f)
            } else if (xOffset > mRight) {
                mMatrix.postTranslate(mRight - xOffset, 0f)
            }

            return true
        }

        /**
         * Entering ZOOM lets the following moves pan even at minimum scale.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            mMode = ZOOM
            return true
        }
    }

    /**
     * Mode values for mMode, and the cap on the matrix scale.
     */
    companion object {
        /**
         * No zoom
         */
        private const val NONE = 0
        /**
         * Dragging (panning)
         */
        private const val DRAG = 1
        /**
         * Zooming
         */
        private const val ZOOM = 2
        /**
         * Maximum zoom
         */
        private const val MAX_ZOOM = 3f
    }
}
