/*
 * Runs one of three jobs, chosen by the kind passed to the constructor, and casts the stored
 * target to the type that job needs. Kind 0 force-releases a held wake lock on timeout. Kind 1 is
 * a once-per-second tick that updates a screen recorder's timer text and hands off a result after
 * 30 seconds. Any other kind runs the resume sequence on the target. Only kind 1 reposts itself,
 * so it keeps ticking until the recorder's recording flag is false.
 */
package app.instabug.tasks;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import recording.ScreenRecordingController;
import recording.ServiceLocator;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.R;
import com.instabug.library.d_2;
import com.instabug.library.n0_2;
import com.instabug.library.p0_2;
import com.instabug.library.core.plugin.c_2;
import com.instabug.library.util.TimeUtils;

import configuration.ConfigurationApplier;

import app.instabug.support.AccessibilityHelper;

import java.io.File;
import java.util.Locale;

import capture.EventState;
import capture.RecordingResult;
import capture.RecordingFile;

import recorder.ScreenRecorder;

import invocation.InvocationListenerHub;

import plugins.PluginHub;

public final class DelayedTask implements Runnable {
    /**
     * Selects the branch in run; a value that does not match the target's actual type causes a
     * ClassCastException there.
     */
    public final int kind;
    public final Object target;

    public DelayedTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                final WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                // The holder's lock is held across the checks and releases so they run as one step
                // for any code that also synchronizes on it.
                synchronized (wakeLockHolder.lock) {
                    if (wakeLockHolder.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLockHolder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLockHolder.forceRelease();
                        // A second check catches a lock still held after the forced release; state
                        // is set to 1 before the ordinary release is called.
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.state = 1;
                            wakeLockHolder.release();
                        }
                    }
                }
                return;
            case 1:
                ScreenRecorder screenRecorder = (ScreenRecorder) this.target;
                if (screenRecorder.recording) {
                    long startTime = screenRecorder.startTime;
                    long currentTimeMillis = System.currentTimeMillis() - startTime;
                    if (screenRecorder.timerView != null) {
                        // Elapsed milliseconds are split into fields. For example, 3,725,000 ms
                        // gives 1 h, 2 min and 5 s and the text 01:02:05, while 65,000 ms has zero
                        // hours and shows 01:05.
                        int hours = (int) (currentTimeMillis / 3600000);
                        int minutes = (int) ((currentTimeMillis % 3600000) / 60000);
                        int seconds = (int) ((currentTimeMillis % 60000) / 1000);
                        String format = hours > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)) : String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
                        screenRecorder.timerView.setTimerText(format, true);
                        if (AccessibilityHelper.isEnabled()) {
                            int millisToSeconds = TimeUtils.millisToSeconds(currentTimeMillis);
                            // Announce the recording duration every ten seconds
                            if (millisToSeconds != 0 && millisToSeconds % 10 == 0 && screenRecorder.timerView != null) {
                                long elapsedSeconds = TimeUtils.millisToSeconds(System.currentTimeMillis() - screenRecorder.startTime);
                                View view = screenRecorder.timerView;
                                AccessibilityHelper.announce(view == null ? "" : view.getContext().getResources().getString(R.string.ibg_screen_recording_duration_for_accessibility, Long.valueOf(elapsedSeconds)));
                            }
                        }
                    }
                    // Past 30 seconds the callback is treated as an EventState. When it is active,
                    // a result with the file's Uri (null if there is no file) and the whole
                    // seconds elapsed goes to the controller, and the state is reset.
                    if (currentTimeMillis > 30000) {
                        ScreenRecorder.RecordingCallback recordingCallback = screenRecorder.callback;
                        int recordedSeconds = TimeUtils.millisToSeconds(System.currentTimeMillis() - screenRecorder.startTime);
                        EventState eventState = (EventState) recordingCallback;
                        if (eventState.active) {
                            ScreenRecordingController screenRecordingController = ServiceLocator.getScreenRecordingController();
                            RecordingFile recordingFile = eventState.recordingFile;
                            File file;
                            Uri fromFile = (recordingFile == null || (file = recordingFile.file) == null) ? null : Uri.fromFile(file);
                            RecordingResult recordingResult = new RecordingResult(fromFile, recordedSeconds);
                            screenRecordingController.addResult(recordingResult);
                            eventState.reset();
                        }
                    }
                    // Reposts this same task one second later; once recording is false nothing is
                    // posted and the chain ends.
                    screenRecorder.handler.postDelayed(this, 1000L);
                    return;
                }
                return;
            default:
                try {
                    // The sequence runs only while d_2.b() returns non-null; any exception inside
                    // it is caught and passed to ej_2.h with a message instead of propagating.
                    if (d_2.b() != null) {
                        n0_2 sdk = (n0_2) this.target;
                        Context context = d_2.b();
                        if (context != null) {
                            p0_2.h().n(context);
                        }
                        c_2.d(d_2.b());
                        // Plugins start before the target's own calls and configuration, and
                        // invocation listeners start last.
                        PluginHub.getInstance().start();
                        sdk.b();
                        sdk.g();
                        ConfigurationApplier.apply(sdk.m());
                        ej_2.f("IBG-Core", "Starting Instabug SDK invocation listeners");
                        InvocationListenerHub.getInstance().start();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    ej_2.h("IBG-Core", "Something went wrong while Resuming Instabug SDK", e);
                    return;
                }
        }
    }
}
