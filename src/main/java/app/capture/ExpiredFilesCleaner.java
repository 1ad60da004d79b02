/*
 * Runnable that lists the capture directory for the tracked activity context and encrypts every
 * file not already reported as encrypted, so repeated runs leave encrypted files alone.
 */
package app.capture;

import app.crash3.SdkHelper;
import app.instabug.support.EncryptionUtils;
import app.instabug.support.FileUtils;
import app.tracking.ActivityTracker;

import java.io.File;

public final class ExpiredFilesCleaner implements Runnable {

    @Override
    public final void run() {
        File[] files = FileUtils.listFiles(CaptureUtils.getCaptureDir(ActivityTracker.instance.getContext()));
        for (File file : files) {
            if (!EncryptionUtils.isEncrypted(file.getPath())) {
                SdkHelper.encryptAttachment(file.getPath());
            }
        }
    }
}
