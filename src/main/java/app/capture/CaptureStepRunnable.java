/*
 * Defers a screenshot of the activity until the runnable is run, and sends the result to a
 * BitmapCaptureCallback that carries the same step and SnapshotData.
 */
package app.capture;

import android.app.Activity;

import screenshot.ScreenshotCapturer;

public final class CaptureStepRunnable implements Runnable {
    public final Activity activity;
    public final StepsRecorder userStep;
    public final SnapshotData stepManager;


    public CaptureStepRunnable(Activity activity, StepsRecorder userStep, SnapshotData stepManager) {
        this.stepManager = stepManager;
        this.activity = activity;
        this.userStep = userStep;
    }

    @Override
    public void run() {
        ScreenshotCapturer.capture(activity, new BitmapCaptureCallback(activity, userStep, stepManager));
    }
}
