/*
 * Runs off the frame thread to judge one frame gap. It reads the detector's callback and threshold
 * and calls onFrameDrop with the gap in microseconds when the gap exceeds the threshold.
 */
package app.frames;

import capture.FrameDropCallback;

import crashes.Logger;

public final class FrameDropTask implements Runnable {

    public final FrameDropDetector detector;
    public final boolean hasPreviousFrame;

    public final long frameDurationMicros;

    public FrameDropTask(FrameDropDetector detector, boolean hasPreviousFrame, long frameDurationMicros) {
        this.detector = detector;
        this.hasPreviousFrame = hasPreviousFrame;
        this.frameDurationMicros = frameDurationMicros;
    }

    @Override
    public void run() {
        final long frameDurationMicros = this.frameDurationMicros;
        final FrameDropDetector detector = this.detector;
        FrameDropCallback callback;

        try {
            callback = detector.callback;
        } catch (Exception e) {
            Logger.log(0, "couldn't call callback.onFrameDrop¬", e);
            return;
        }

        // A missing callback or the first frame after start-up is dropped silently.
        if (callback == null || !hasPreviousFrame) {
            return;
        }

        try {

            // The threshold is compared in microseconds as a float, e.g. threshold 16666.0 with a
            // 33000 µs gap reports 33000.
            if (frameDurationMicros > detector.threshold) {
                callback.onFrameDrop(frameDurationMicros);
            }

        } catch (Exception e) {
            Logger.log(0, "couldn't call callback.onFrameDrop¬", e);
        }
    }

}
