/*
 * Saves a captured step bitmap to disk. It resolves the steps directory for the activity and names
 * the file after the step id. It then passes the bitmap, directory, name and a BitmapSavedCallback
 * for the same activity, step and SnapshotData to h_2.j.
 */
package app.capture;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.util.threading.h_2;

import java.io.File;

public final class SaveBitmapRunnable implements Runnable {
    public final Bitmap bitmap;
    public final Activity activity;
    public final StepsRecorder userStep;
    public final SnapshotData stepManager;


    public SaveBitmapRunnable(SnapshotData stepManager, StepsRecorder userStep, Bitmap bitmap, Activity activity) {
        this.stepManager = stepManager;
        this.userStep = userStep;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public void run() {
        StepsRecorder step = userStep;
        ej_2.f("IBG-Core", "Saving bitmap for user step step" + step.id);
        Activity activity = this.activity;
        File file = StepsDirectory.getDirectory(activity);
        // For a step with id 7 the file name is step7.
        String fileName = "step" + step.id;
        BitmapSavedCallback callback = new BitmapSavedCallback(activity, step, stepManager);
        h_2.j(new com.instabug.library.util.a_2(bitmap, callback, file, fileName));
    }
}
