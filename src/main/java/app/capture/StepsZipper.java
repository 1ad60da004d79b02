/*
 * Callable that bundles the capture directory's files into one zip for a session and returns
 * whether the zip was encrypted, together with its Uri. It decrypts every encrypted capture file
 * first, takes the file list produced by a FilesCollectTask run through the "Files-Encryption"
 * helper, writes the zip while holding the FileUtils class lock, encrypts the finished zip, and
 * finally encrypts any file a FilesRescanTask reports as still plain. The capture directory comes
 * from the tracked activity context, while the zip's folder comes from the context passed in.
 */
package app.capture;

import android.content.Context;
import android.net.Uri;

import app.collect.FilesCollectTask;
import app.crash3.SdkHelper;
import app.instabug.support.EncryptionUtils;
import app.instabug.support.FileUtils;
import app.rescan.FilesRescanTask;
import app.storage.StorageUtils;
import app.storage.ZipResult;
import app.text.StringUtils;
import app.tracking.ActivityTracker;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.util.threading.h_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StepsZipper implements Callable {

    public final Context context;
    public final String sessionId;

    public StepsZipper(Context context, String str) {
        this.context = context;
        this.sessionId = str;
    }

    @Override
    public final Object call() throws Exception {
        Context context = this.context;
        String str = this.sessionId;
        File captureDir = CaptureUtils.getCaptureDir(ActivityTracker.instance.getContext());
        File[] filesList = FileUtils.listFiles(captureDir);
        for (File file : filesList) {
            // Decryption comes first so the entries are written from plain content; the last loop
            // puts files back into encrypted form.
            if (EncryptionUtils.isEncrypted(file.getPath())) {
                SdkHelper.decryptAttachment(file.getPath());
            }
        }
        ArrayList arrayList = (ArrayList) h_2.f("Files-Encryption").a(new FilesCollectTask(captureDir));
        boolean z = false;
        Uri uri = null;
        // A null file list skips zipping entirely, so the result is ZipResult(false, null).
        if (arrayList != null) {
            String concat = StringUtils.concat("usersteps_", str);
            synchronized (FileUtils.class) {
                ej_2.o("IBG-Core", "zipping " + arrayList.size() + " files ... ");
                ZipOutputStream zipOutputStream = null;
                try {
                    // The name is usersteps_<sessionId>_<millis>.zip, e.g. session abc at 1000 ms
                    // gives usersteps_abc_1000.zip, so repeated calls for one session only collide
                    // within the same millisecond.
                    File file2 = new File(StorageUtils.getAttachmentsPath(context) + File.separator + concat + "_" + System.currentTimeMillis() + ".zip");
                    zipOutputStream = new ZipOutputStream(new FileOutputStream(file2));
                    for (File file3 : (ArrayList<File>) arrayList) {
                        if (file3 != null) {
                            // Entries use the bare file name; a second file with the same name
                            // makes putNextEntry throw a ZipException, an IOException, which the
                            // catch below treats as a failed zip.
                            zipOutputStream.putNextEntry(new ZipEntry(file3.getName()));
                            FileUtils.writeToZip(file3, zipOutputStream);
                            zipOutputStream.closeEntry();
                        }
                    }
                    ej_2.o("IBG-Core", "zipping files have been finished successfully, path: " + file2.getPath());
                    // The Uri is set only after every entry was written, so any IOException leaves
                    // it null.
                    uri = Uri.fromFile(file2);
                } catch (IOException e) {
                    ej_2.h("IBG-Core", "zipping files went wrong: " + e.getMessage() + ", time in MS: " + System.currentTimeMillis(), e);
                } finally {
                    // Closing in finally releases the file handle on both success and failure; a
                    // close error is only printed.
                    if (zipOutputStream != null) {
                        try {
                            zipOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Only a zip that was written completely gets encrypted, and that call's result
            // becomes the encrypted flag of the ZipResult.
            if (uri != null && uri.getPath() != null) {
                z = SdkHelper.encryptAttachment(uri.getPath());
            }
        }
        // Runs whether or not zipping succeeded, so files reported by the rescan are encrypted
        // again even after a failed zip.
        ArrayList arrayList2 = (ArrayList) h_2.f("Files-Encryption").a(new FilesRescanTask(captureDir));
        if (arrayList2 != null) {
            for (File file4 : (ArrayList<File>) arrayList2) {
                if (!EncryptionUtils.isEncrypted(file4.getPath())) {
                    SdkHelper.encryptAttachment(file4.getPath());
                }
            }
        }
        return new ZipResult(z, uri);
    }
}
