/*
 * Checks the file at the given path through AttachmentFiles and returns the boolean result of that
 * check. When the check passes and the path is the target path or contains internal-attachments,
 * the file is renamed with "_e" stripped from its path.
 */
package app.instabug.support;

import java.io.File;

import app.safe.ResultTask;

public final class AttachmentRenameTask implements ResultTask {

    public final String filePath;

    public AttachmentRenameTask(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public final Object run() {
        File video = new File(filePath);
        boolean valid = AttachmentFiles.processFile(2, video);
        if (valid) {
            if (AttachmentFiles.isTargetPath(filePath) || filePath.contains("internal-attachments")) {
                // replace removes every occurrence, including any in directory names; for example,
                // /a/internal-attachments/v_e.mp4 becomes /a/internal-attachments/v.mp4.
                String renamedTo = filePath.replace("_e", "");
                video.renameTo(new File(renamedTo));
            }
        }
        return valid;
    }
}
