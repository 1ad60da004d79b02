/*
 * Callback set for a long job: sent-versus-total progress, zipped file paths when ready, and
 * finish, cancel or error signals.
 */
package app.callback;

import java.util.ArrayList;
import java.util.List;

public interface ReportListener {
    void onError(String str);

    void onCancel();

    List getItems();

    void onFinish();

    void onProgress(long sentSize, long fileSize, String fileType);

    void onFilesReady(ArrayList zippedFilePaths);
}
