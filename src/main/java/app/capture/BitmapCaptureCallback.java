/*
 * Handles the result of a screenshot capture for one recorded step. On success it wraps the bitmap
 * in a SaveBitmapRunnable and hands it to h_2.k. On error it reports the throwable through
 * ErrorLogger and calls SnapshotData.onCaptureFailed.
 */
package app.capture;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.util.threading.h_2;

import logging.ErrorLogger;
import screenshot.ScreenshotCapturer;

public final class BitmapCaptureCallback implements ScreenshotCapturer.Callback {
    public final Activity activity;
    public final StepsRecorder userStep;
    public final SnapshotData stepManager;


    public BitmapCaptureCallback(Activity activity, StepsRecorder userStep, SnapshotData stepManager) {
        this.stepManager = stepManager;
        this.userStep = userStep;
        this.activity = activity;
    }

    @Override
    public void onCaptured(Bitmap bitmap) {
        // isCapturing is cleared on both the success and the error path, so the step never stays
        // marked as capturing after a result arrives.
        userStep.isCapturing = false;
        h_2.k(new SaveBitmapRunnable(stepManager, userStep, bitmap, activity));
    }

    @Override
    public void onError(Throwable e) {
        userStep.isCapturing = false;
        ErrorLogger.logError(e, new StringBuilder("capturing VisualUserStep failed error: "), "IBG-Core");
        SnapshotData.onCaptureFailed(stepManager);
    }
}
