/*
 * Measures the gap between consecutive Choreographer frames and hands each gap to a FrameDropTask
 * on a background executor, which decides whether to report it. doFrame computes the gap from the
 * stored timestamp and gets the executor from h_2.g while holding the LaunchRegistry.class lock.
 * It submits the task, then records the new timestamp and re-posts itself in finally, so any
 * failure still leaves it listening. The constructor never posts the callback, so the caller must
 * make the first postFrameCallback.
 */
package app.frames;

import android.view.Choreographer;

import capture.FrameDropCallback;

import com.instabug.library.util.threading.h_2;

import app.foreground.LaunchRegistry;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class FrameDropDetector implements Choreographer.FrameCallback {

    public final FrameDropCallback callback;
    public final float threshold;

    public final Choreographer choreographer;
    /**
     * Sentinel for "no frame seen yet": it is only replaced by a real frame timestamp, so
     * hasPreviousFrame stays false until the first doFrame completes.
     */
    public long lastFrameTimeNanos = -1L;

    public FrameDropDetector(FrameDropCallback callback, float threshold) {
        this.callback = callback;
        this.threshold = threshold;

        choreographer = Choreographer.getInstance();
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        final long lastFrameTimeNanos = this.lastFrameTimeNanos;
        final Choreographer choreographer = this.choreographer;
        try {

            final long frameDurationNanos = frameTimeNanos - lastFrameTimeNanos;
            final long frameDurationMicros = TimeUnit.NANOSECONDS.toMicros(frameDurationNanos);
            // On the first frame the gap is meaningless (frameTime minus -1), so this flag tells
            // the task to ignore it rather than report a huge drop.
            final boolean hasPreviousFrame = lastFrameTimeNanos > 0L;

            final Executor executor;
            synchronized (LaunchRegistry.class) {
                executor = h_2.g("AutomaticUiTraceHandler");
            }
            executor.execute(new FrameDropTask(this, hasPreviousFrame, frameDurationMicros));

            // Updated only after the task is queued; if anything above throws, the old timestamp
            // is kept and the next gap spans both frames.
            this.lastFrameTimeNanos = frameTimeNanos;

        } catch (Throwable t) {
            final String message = t.getMessage();
            LaunchRegistry.getInstance().logError(message);

        } finally {
            // keep listening for the next frame
            choreographer.postFrameCallback(this);
        }
    }

}
