/*
 * Draws a horizontal timeline with one tick per minute, a centre line for the selected time, red
 * breach markers, and a rounded body below that shows the live label or a time. Scroll and fling
 * gestures move selectedTime in 10-second steps through setSelectedTime. 500 ms after a gesture,
 * snapToSelection animates the selection to a nearby breach or back to its whole minute, then
 * reports it through TimeChangeListener.onTimeSelected. A handler loop calls tick every 500 ms
 * while the view is attached and focused. During playback it advances selectedTime with
 * exoPlayer.y(), and it fires onMinuteChanged on each new wall-clock minute.
 */
package cz.o2.smartbox.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;

import com.google.android.exoplayer2.x;

import cz.o2.smartbox.R;
import cz.o2.smartbox.common.room.db.model.EventModel;
import cz.o2.smartbox.common.utility.AppLogger;
import cz.o2.smartbox.entity.StreamRangeEntity;
import cz.o2.smartbox.util.ImageKeyBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Receives gestures through its own GestureDetectorCompat, which onTouchEvent feeds; every repaint
 * is computed from the single selectedTime.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TimeLineView extends View implements GestureDetector.OnGestureListener {

    /**
     * Runs tick, the snap and the animation callbacks on the looper of the thread that built the
     * view.
     */
    private Handler handler = new Handler();
    private Runnable tickRunnable = this::tick;

    private GestureDetectorCompat gestureDetector;
    private Paint backgroundPaint, redPaint, whitePaint, linePaint, orangePaint, textPaint, smallTextPaint;

    /**
     * Formatters for tick hour labels, the played time with seconds and the selected time without
     * seconds, all in the default locale and time zone.
     */
    private SimpleDateFormat hourFormat   = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private SimpleDateFormat timeFormat = new SimpleDateFormat("EEEE HH:mm:ss", Locale.getDefault());
    private SimpleDateFormat timeFormatSmall = new SimpleDateFormat("EEEE HH:mm", Locale.getDefault());

    private x exoPlayer;

    /**
     * Epoch milliseconds under the centre line; setSelectedTime keeps it on 10-second steps, and
     * jumpToNearestRange writes it directly on a whole minute.
     */
    private long selectedTime = 0;
    private long actualPlayTime = 0;

    /**
     * Stream ranges whose start and end are in seconds, as isInRange compares them; setRanges
     * turns null into an empty list.
     */
    private List<StreamRangeEntity> ranges = Collections.emptyList();

    private float tickPadding, tickSidePadding;

    private float tickSpacing = 0;
    private float tickOffset = 0;

    /**
     * Horizontal scroll distance in pixels not yet turned into a whole 10-second step.
     */
    private float scrollOffset = 0;

    /**
     * Memoised dp-to-pixel results keyed by the dp value.
     */
    private HashMap<Float, Float> dpCache = new HashMap<>();

    private float timeLineHeight = 0;
    private float bodyWidth = 0;
    private float radius = 0;

    /**
     * Recomputed by setSelectedTime from ImageKeyBuilder.isLiveTime on the new selection.
     */
    private boolean isLive = true;

    /**
     * Outline of the body below the strip, rebuilt in onLayout and filled in onDraw.
     */
    private Path clipPath = new Path();

    /**
     * One Calendar reused for every formatted label instead of allocating per draw.
     */
    private Calendar calendar = Calendar.getInstance();

    private TimeChangeListener timeChangeListener;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while set, snapToSelection keeps
     * postponing itself.
     */
    private boolean isTouching = false;

    private Runnable snapRunnable = this::snapToSelection;

    private FlingAnimation flingAnimation;

    /**
     * Set by scroll and fling, cleared by notifyTimeSelected; while set the body shows the
     * selection without seconds.
     */
    private boolean isScrolling = false;

    /**
     * Wall-clock minute seen by the previous tick; starts at 0 so the first tick fires no
     * onMinuteChanged.
     */
    private long lastMinute = 0;

    /**
     * Turned on by tick once exoPlayer.y() lies within 500 to 1000, and off by any scroll or
     * fling.
     */
    private boolean showSeconds;
    /**
     * Whole minutes tick has added to selectedTime during playback; resetMinuteCount clears it.
     */
    private long minuteCount = 0;
    /**
     * Milliseconds past the whole minute given to setTimeWithOffset, zeroed by scroll and fling.
     */
    private long subMinuteOffset = 0;

    /**
     * Limit vibrateOnMinute to one pulse per new selected value or minute, at least 12 ms apart.
     */
    private long lastVibratedTime = 0;
    private long lastVibratedMinute = 0;
    private long lastVibrateAt = 0;
    private Vibrator vibrator;

    /**
     * Breach events whose getTime is in epoch milliseconds, searched in list order by findBreach.
     */
    private List<EventModel> securityBreaches = Collections.emptyList();

    private String liveLabel;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        liveLabel = context.getString(R.string.camera_player_live);
        gestureDetector = new GestureDetectorCompat(context, this);

        initDimensions();
        initPaints();

        // onAttachedToWindow removes this pending tick before posting its own, so only one loop
        // runs.
        handler.postDelayed(tickRunnable, 500);
    }

    private void tick() {
        long now = new Date().getTime();
        if (!isLive && exoPlayer != null) {
            long playTime = exoPlayer.y();
            if (!showSeconds && playTime >= 500 && playTime <= 1000) {
                showSeconds = true;
            }
            // Subtracting minuteCount minutes cancels the minutes already added to selectedTime.
            // Example: subMinuteOffset 20000, minuteCount 0 and y() 41000 give selectedTime +
            // 61000; since 61000 > 60000 the count becomes 1 and selectedTime gains 60000, so the
            // next tick gets the same base.
            actualPlayTime = selectedTime - minuteCount * 60000 + subMinuteOffset + playTime;
            if (subMinuteOffset + playTime > 60000 * (minuteCount + 1)) {
                minuteCount++;
                setSelectedTime(selectedTime + 60000);
            }
            postInvalidate();
        }

        // Floors now to the start of its wall-clock minute.
        long thisMinute = now - now % 60000;
        if (thisMinute != lastMinute) {
            if (timeChangeListener != null && lastMinute != 0) {
                timeChangeListener.onMinuteChanged();
            }
            lastMinute = thisMinute;
            // A live view follows the clock once the selection is a full minute behind.
            if (isLive && now - selectedTime >= 60000) {
                setSelectedTime(now);
            }
            postInvalidate();
        }

        handler.postDelayed(tickRunnable, 500);
    }

    private void initDimensions() {
        tickPadding = dpToPx(10);
        tickSidePadding = dpToPx(10);
        tickSpacing = dpToPx(3);
        // Adding the 1 dp tick stroke makes tickOffset the full distance per minute, matching the
        // step onDraw uses, so tickOffset / 6 is the width of 10 seconds.
        tickOffset = tickSpacing + dpToPx(1);
        timeLineHeight = dpToPx(70);
        bodyWidth = dpToPx(120);
        radius = dpToPx(10);

        setSelectedTime(new Date().getTime());
    }

    /**
     * White marks in-range hour ticks and the centre line, semi-white other in-range ticks, orange
     * ticks outside every range, and red the breach markers.
     */
    private void initPaints() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.timelineBg));

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStrokeWidth(dpToPx(1));

        orangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        orangePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        orangePaint.setColor(ContextCompat.getColor(getContext(), R.color.globalOrange));
        orangePaint.setStrokeWidth(dpToPx(1));

        redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        redPaint.setColor(ContextCompat.getColor(getContext(), R.color.globalRed));
        redPaint.setStrokeWidth(dpToPx(1));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.semiWhiteLine));
        linePaint.setStrokeWidth(dpToPx(1));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        textPaint.setTextSize(dpToPx(12));
        textPaint.setTextAlign(Paint.Align.CENTER);

        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        smallTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.semiWhiteLine));
        smallTextPaint.setTextSize(dpToPx(10));
        smallTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /* -------------- PUBLIC -------------- */

    public void setExoPlayer(x player) {
        this.exoPlayer = player;
    }

    public void setRanges(List<StreamRangeEntity> ranges) {
        this.ranges = ranges;
        if (this.ranges == null) {
            this.ranges = Collections.emptyList();
        }
        postInvalidate();
    }

    /**
     * Does not repaint; new markers appear on the next redraw.
     */
    public void setSecurityBreaches(List<EventModel> events) {
        securityBreaches = events;
    }

    /**
     * Add new ranges
     * @param addingRanges list with ranges
     */
    public void addRanges(List<StreamRangeEntity> addingRanges) {
        // an empty list may be the immutable Collections.emptyList()
        if (ranges == null || ranges.isEmpty()) {
            ranges = new ArrayList<>();
        }

        ranges.addAll(addingRanges);
        postInvalidate();
    }

    /**
     * Splits the time into a whole minute to select and a remainder for tick. Example: a time
     * 25400 ms into a minute stores 25400 and selects that minute's start.
     */
    public void setTimeWithOffset(long time) {
        subMinuteOffset = time % 60000;
        setSelectedTime(time - subMinuteOffset);
        postInvalidate();
    }

    /**
     * Look if given streamTime is within any stream range
     * @param ts time to compare
     * @return true if within any range
     */
    public boolean isInRange(long ts) {
        // Ranges hold seconds, so the milliseconds are divided first; both ends are inclusive, and
        // an empty list gives false.
        long adjustedTs = ts / 1000;
        for (StreamRangeEntity range : ranges) {
            if (adjustedTs <= range.getEnd() && adjustedTs >= range.getStart()) {
                return true;
            }
        }
        return false;
    }

    public void resetMinuteCount() {
        minuteCount = 0;
    }

    public long getActualPlayTime() {
        if (!isLive && exoPlayer != null) {
            // Adds only the part of subMinuteOffset plus exoPlayer.y() inside the current minute,
            // since tick has already added the whole minutes to selectedTime.
            return selectedTime + (subMinuteOffset + exoPlayer.y()) % 60000;
        }
        // When live or without a player, the current wall-clock time.
        return new Date().getTime();
    }

    public float getTimeLineHeight() {
        return timeLineHeight;
    }

    public void setTimeChangedListener(TimeChangeListener listener) {
        this.timeChangeListener = listener;
    }

    /* -------------- VIEW -------------- */

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // Removing first keeps a single pending tick; losing focus stops the loop until focus
        // returns.
        handler.removeCallbacks(tickRunnable);

        if (hasWindowFocus) {
            handler.postDelayed(tickRunnable, 500);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, 500);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tickRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Centres the body horizontally below the strip. Example: width 400 px and bodyWidth 240
        // px put its sides at 80 and 320.
        float spaceSide = (getWidth() - bodyWidth) / 2f;
        int finalWidth = getWidth();
        float spaceEnd = finalWidth - spaceSide;

        clipPath.reset();
        clipPath.moveTo(spaceSide, timeLineHeight);
        clipPath.lineTo(spaceSide, getHeight() - radius);
        // Each bottom corner is a quarter of an oval whose bounding box is radius by radius, swept
        // counter-clockwise from the side to the bottom edge, then from the bottom edge to the
        // other side.
        clipPath.arcTo(spaceSide, getHeight() - radius, spaceSide + radius, getHeight(), 180, -90, false);
        clipPath.lineTo(spaceEnd - radius, getHeight());
        clipPath.arcTo(spaceEnd - radius, getHeight() - radius, spaceEnd, getHeight(), 90, -90, false);
        clipPath.lineTo(spaceEnd, timeLineHeight);
        clipPath.close();
    }

    /**
     * Selects the whole minute at or after the start of the range whose start is closest to the
     * selection, then reports it.
     */
    public void jumpToNearestRange() {
        isLive = false;
        long time = selectedTime / 1000;
        long diff = Long.MAX_VALUE;
        long nearestTime = -1;
        for (StreamRangeEntity range : ranges) {
            long dist = Math.abs(time - range.getStart());
            if (dist < diff) {
                diff = dist;
                nearestTime = range.getStart();
            }
        }

        // With no ranges nearestTime stays -1 and the selection is left unchanged.
        if (nearestTime <= 0){
            return;
        }

        nearestTime *= 1000;
        // Rounds up to a whole minute. Example: start 3630 s is 3630000 ms, 30000 past a minute,
        // so adding 60000 and flooring gives 3660000.
        if (nearestTime % 60000 != 0) {
            nearestTime += 60000;
        }

        // Written directly, so isLive is not recomputed here.
        selectedTime = nearestTime - nearestTime % 60000;
        postInvalidate();

        notifyTimeSelected();
    }

    private void notifyTimeSelected() {
        isScrolling = false;
        if (timeChangeListener != null) {
            timeChangeListener.onTimeSelected(selectedTime, isInRange(selectedTime));
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Stopping a running fling also reaches its end listener, which schedules the snap;
        // returning true lets the detector go on to report scroll and fling.
        if (flingAnimation != null) {
            flingAnimation.cancel();
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Swipes of 30 dp or less are left to onScroll.
        if (Math.abs(e1.getX() - e2.getX()) <= dpToPx(30)) {
            return false;
        }

        isScrolling = true;
        resetShowSeconds();
        AppLogger.log("velocity: " + velocityX);

        handler.removeCallbacks(snapRunnable);
        subMinuteOffset = 0;

        // The fling runs in 10-second units, capped 10 units past the current time and floored at
        // 0; setSelectedTime turns any value past now into the current minute.
        long startValue = selectedTime / 10000;
        long max = (new Date().getTime() / 10000) + 10;

        if (startValue > max) {
            return false;
        }

        FloatValueHolder floatValueHolder = new FloatValueHolder(startValue);
        flingAnimation = new FlingAnimation(floatValueHolder);
        // Negated so a rightward swipe moves back in time; the velocity in pixels per second is
        // applied directly to the 10-second units.
        flingAnimation.setStartVelocity(-velocityX);
        flingAnimation.setMaxValue(max);
        flingAnimation.setMinValue(0);
        flingAnimation.setFriction(1.1F);
        flingAnimation.addUpdateListener((animation, value, velocity) -> {
            AppLogger.log("anim value: " + value);
            // Truncating drops partial units, so each frame lands on a 10-second step.
            setSelectedTime((long)value * 10000);
            postInvalidate();
        });

        // Runs both on a natural end and on a cancel from onDown.
        flingAnimation.addEndListener((animation, canceled, value, velocity) -> {
            scheduleSnap();
        });

        flingAnimation.start();
        return true;
    }

    /**
     * Fires 500 ms after the last gesture; onScroll and onFling remove an earlier pending snap
     * first.
     */
    private void scheduleSnap() {
        handler.postDelayed(snapRunnable, 500);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        /* Not needed */
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is positive when the finger moves left, which moves the selection forward.
        isScrolling = true;
        subMinuteOffset = 0;

        resetShowSeconds();

        handler.removeCallbacks(snapRunnable);
        float scrollTT = this.scrollOffset;
        // Counts whole 10-second steps in the accumulated distance; the cast truncates toward
        // zero, so both directions behave alike. Example: with a 2 px step, a stored 1.5 plus
        // distanceX 3 gives 2 steps (+20 s), and the 0.5 px remainder is dropped.
        int dNum = (int) ((scrollTT + distanceX) / (tickOffset / 6f));
        if (dNum == 0) {
            scrollOffset = scrollTT + distanceX;
        } else {
            scrollOffset = 0;
        }

        setSelectedTime(selectedTime + dNum * 10000L);
        scheduleSnap();
        postInvalidate();
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isTouching = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isTouching = false;
        }

        // A press that starts in the body below the strip goes to default View handling instead of
        // the gesture detector.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() > timeLineHeight) {
            return super.onTouchEvent(event);
        }

        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void resetShowSeconds() {
        showSeconds = false;
    }

    /**
     * After the finger lifts, prefers a breach in the minute before the selection, else in the
     * minute after; the first such event in list order wins.
     */
    private void snapToSelection() {
        if (isTouching) {
            scheduleSnap();
            return;
        }

        long wholeTime = findBreach(selectedTime, true, 1);
        if (wholeTime == -1) {
            wholeTime = findBreach(selectedTime, false, 1);
        }
        if (wholeTime > 0) {
            // Floors the breach to 10 s; minutes counts 10-second steps to it, animated at 40 ms
            // each. Example: selection 12:05:00 and breach 12:04:37 give 12:04:30, -3 steps, 120
            // ms.
            long actualStartValue = wholeTime - wholeTime % 10000;
            int minutes = (int) ((actualStartValue - selectedTime) / 10000);
            if (minutes != 0) {
                long duration = Math.abs(minutes) * 40;
                long startTime = selectedTime;
                ValueAnimator animator = ValueAnimator.ofInt(0, minutes).setDuration(duration);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener((anim) ->{
                    int value = (int) anim.getAnimatedValue();
                    setSelectedTime(startTime + value * 10000L);
                    postInvalidate();
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        notifyTimeSelected();
                    }
                });
                animator.start();
            } else {
                notifyTimeSelected();
            }
            return;
        }

        // Without a breach the seconds part is animated down to 0, so the selection rounds down to
        // its whole minute. Example: 12:05:40 gives value 4 and a 160 ms animation from 4 to 0.
        int minutes = 0;
        int value = (int) ((selectedTime % 60000) / 10000);
        int distance = Math.abs(value + minutes);
        if (distance != 0) {
            long duration = distance * 40;
            ValueAnimator animator = ValueAnimator.ofInt(value, minutes).setDuration(duration);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener((anim) -> {
                int val = (int) anim.getAnimatedValue();
                // Reads the current minute each frame; only the seconds part changes.
                setSelectedTime(selectedTime - selectedTime % 60000 + val * 10000L);
                postInvalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    notifyTimeSelected();
                }
            });
            animator.start();
        } else {
            notifyTimeSelected();
        }
    }

    /**
     * The window is inclusive: minutes before time when respectBothSides is set, otherwise minutes
     * after it. Returns the first matching event time, or -1.
     */
    private long findBreach(long time, boolean respectBothSides, int minutes) {
        for (EventModel breach : securityBreaches) {
            long startTime = respectBothSides ? time - minutes * 60000L : time;
            long endTime = respectBothSides ? time : time + minutes * 60000L;
            if (breach.getTime() >= startTime && breach.getTime() <= endTime) {
                return breach.getTime();
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Called from onDraw, so pulses follow the redraws while the selection moves.
        vibrateOnMinute();

        // Local value shadowing the field, taken fresh from selectedTime for this frame.
        boolean isLive = ImageKeyBuilder.isLiveTime(selectedTime);

        canvas.drawRect(0, 0, getWidth(), timeLineHeight, backgroundPaint);
        float step = tickOffset / 6f;
        float offset = getWidth() / 2f;

        long tickStartTT = selectedTime;
        long adjust = selectedTime % 60000;
        long actualStartValue = tickStartTT - adjust;

        // The current minute's tick sits seconds-past-minute left of centre, so the centre line
        // marks selectedTime itself. Example: 12:05:40 puts the 12:05 tick 4 steps left and 12:06
        // 2 steps right. This first marker call searches the minute after that tick.
        drawBreachMarker(canvas, actualStartValue, offset - (adjust / 10000) * step, false);
        // Walks back one minute per tick until five spacings past the left edge, searching each
        // minute's preceding minute for breaches.
        while (offset - (adjust / 10000) * step >= -5 * tickOffset) {
            drawTick(canvas, actualStartValue, offset - (adjust / 10000) * step);
            drawBreachMarker(canvas, actualStartValue, offset - (adjust / 10000) * step, true);

            actualStartValue -= 60000;
            offset -= whitePaint.getStrokeWidth() + tickSpacing;
        }

        // Later minutes are drawn only when not live, from the next whole minute up to the current
        // time or five spacings past the right edge.
        if (!isLive) {
            actualStartValue = selectedTime;
            offset = getWidth() / 2f + whitePaint.getStrokeWidth() + tickSpacing;
            actualStartValue -= (actualStartValue % 60000);
            actualStartValue += 60000;
            long max = new Date().getTime();

            while (actualStartValue <= max && offset - (adjust / 10000) * step <= getWidth() + 5 * tickOffset) {
                drawTick(canvas, actualStartValue, offset - (adjust / 10000) * step);

                drawBreachMarker(canvas, actualStartValue, offset - (adjust / 10000) * step, false);

                actualStartValue += 60000;
                offset += whitePaint.getStrokeWidth() + tickSpacing;
            }
        }

        canvas.drawLine(getWidth() / 2f, tickPadding + tickSidePadding, getWidth() / 2f, timeLineHeight - tickSidePadding, whitePaint);

        canvas.drawPath(clipPath, backgroundPaint);

        float timeOffset = timeLineHeight + (getHeight() - timeLineHeight) / 2f;

        if (isLive) {
            canvas.drawText(liveLabel, getWidth() / 2f, timeOffset + dpToPx(3), textPaint);
        } else {
            // Seconds show only once playback has set showSeconds and no gesture is in progress;
            // otherwise the selection is shown to the minute.
            if ((!isScrolling && showSeconds)) {
                calendar.setTimeInMillis(actualPlayTime);
                canvas.drawText(timeFormat.format(calendar.getTime()), getWidth() / 2f, timeOffset, textPaint);
            } else {
                calendar.setTimeInMillis(selectedTime);
                canvas.drawText(timeFormatSmall.format(calendar.getTime()), getWidth() / 2f, timeOffset, textPaint);
            }
        }
    }

    /**
     * Pulses for 6 ms when a non-live selection reaches a new value that is either a whole minute
     * or in a different minute than the last pulse, and at least 12 ms have passed since the
     * previous pulse.
     */
    private void vibrateOnMinute() {
        long thisMinute = selectedTime / 60000;
        long now = System.currentTimeMillis();
        if ((selectedTime % 60000 == 0 || lastVibratedMinute != thisMinute) && !ImageKeyBuilder.isLiveTime(selectedTime) && selectedTime != lastVibratedTime && now >= lastVibrateAt + 12) {
            lastVibratedTime = selectedTime;
            lastVibratedMinute = thisMinute;
            lastVibrateAt = now;
            vibrator.vibrate(6);
        }
    }

    /**
     * Draws a red line and dot for a breach within one minute of the tick at offset: before the
     * tick when isOld is set, after it otherwise, shifted by the breach's seconds from the tick.
     */
    private void drawBreachMarker(Canvas canvas, long actualStartValue, float offset, boolean isOld) {
        long breachTime = findBreach(actualStartValue, isOld, 1);
        if (breachTime > 0) {
            // count is seconds per pixel, 60 over tickSpacing in pixels, and minuteDist holds
            // seconds. Example: tickSpacing 6 px gives count 10, so a breach 37 s after the tick
            // floors to 30 s and sits 3 px right.
            int count = (int) ((float) 60 / tickSpacing);
            long adjust = breachTime - breachTime % 10000;
            int minuteDist = (int) (Math.abs(adjust - actualStartValue) / (long) 1000);
            float dist = (float) minuteDist / (float) count;
            if (isOld) {
                dist = -dist;
            }
            canvas.drawLine(offset + dist, timeLineHeight / 3f                      , offset + dist, timeLineHeight - tickSidePadding, redPaint);
            canvas.drawCircle(offset + dist, timeLineHeight / 3f, dpToPx(5), redPaint);
        }
    }

    /**
     * Keeps a time that is not in the future and not live, floored to 10 s; any other time becomes
     * the current whole minute. Example: now + 5000 selects the start of the current minute.
     */
    private void setSelectedTime(long time) {
        if (time <= new Date().getTime() && !ImageKeyBuilder.isLiveTime(time)) {
            selectedTime = time - time % 10000;
        } else {
            long now = new Date().getTime();
            selectedTime = now - now % 60000;
        }
        isLive = ImageKeyBuilder.isLiveTime(selectedTime);
    }

    /**
     * Hour ticks get a label and the longest line, quarter hours a small label, then five-minute
     * and plain minute ticks get shorter lines; with a 70 dp strip the lines start at 42, 46, 48
     * and 50 dp and end at 60 dp. The modulo tests use epoch milliseconds, so boundaries are in
     * UTC, while labels use the default time zone.
     */
    private void drawTick(Canvas canvas, long ttt, float offset) {
        calendar.setTimeInMillis(ttt);

        float xv = dpToPx(7);
        float y1 = xv;
        if (ttt % 3600000 == 0) {
            canvas.drawText(hourFormat.format(calendar.getTime()), offset, tickPadding + 2 * tickSidePadding, textPaint);
            float y2 = timeLineHeight - tickSidePadding;
            // Ticks outside every range are orange.
            canvas.drawLine(offset                 , y1 + timeLineHeight / 2f + 0                 , offset                 , y2                 , isInRange(ttt) ? whitePaint : orangePaint);
        } else if (ttt % 900000 == 0) {
            canvas.drawText(hourFormat.format(calendar.getTime()), offset, tickPadding + 2 * tickSidePadding, smallTextPaint);
            xv = dpToPx(4);
            float y2 = timeLineHeight - tickSidePadding;
            canvas.drawLine(offset                 , y1 + timeLineHeight / 2f + xv                 , offset                 , y2                 , isInRange(ttt) ? linePaint : orangePaint);
        } else if (ttt % 300000 == 0) {
            xv = dpToPx(6);
            float y2 = timeLineHeight - tickSidePadding;
            canvas.drawLine(offset                 , y1 + timeLineHeight / 2f + xv                 , offset                 , y2                 , isInRange(ttt) ? linePaint : orangePaint);
        } else {
            xv = dpToPx(8);
            float y2 = timeLineHeight - tickSidePadding;
            canvas.drawLine(offset                 , y1 + timeLineHeight / 2f + xv                 , offset                 , y2                 , isInRange(ttt) ? linePaint : orangePaint);
        }
    }

    /**
     * Converts dp to pixels with the current display metrics, memoising each result by its
     * argument.
     */
    private float dpToPx(float px) {
        if (dpCache.containsKey(px)) {
            return dpCache.get(px);
        } else {
            float distance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
            dpCache.put(px, distance);
            return distance;
        }
    }

    /**
     * Called from tick on each wall-clock minute after the first, and from notifyTimeSelected with
     * the selection and whether a range covers it.
     */
    public interface TimeChangeListener {

        void onMinuteChanged();

        void onTimeSelected(long time, boolean fromRange);
    }

}
