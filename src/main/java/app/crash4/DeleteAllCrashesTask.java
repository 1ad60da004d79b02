/*
 * Deletes every stored crash together with its state file and attachments, and does nothing when
 * d_2.b() returns null.
 */
package app.crash4;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.d_2;
import crashes.Logger;

import java.util.ArrayList;

public final class DeleteAllCrashesTask implements Runnable {
    @Override
    public final void run() {
        if (d_2.b() != null) {
            ArrayList allCrashesIDs = Logger.getCrashIds();
            // Each pass handles index 0 and then removes it, so the loop ends after visiting every
            // ID once. A crash that cannot be loaded is reported under the tag "IBG-CR" and
            // skipped.
            while (allCrashesIDs.size() > 0) {
                String str = (String) allCrashesIDs.get(0);
                com.instabug.crash.models.a_2 crashByID = Logger.getCrash(d_2.b(), str);
                if (crashByID == null) {
                    String concat = "Something went wrong while retrieving crash ".concat(str);
                    String concat2 = concat.concat(" while deleting all crashes");
                    ej_2.g("IBG-CR", concat2);
                    allCrashesIDs.remove(0);
                } else {
                    // The state file is removed only when the crash's e and its L are both
                    // non-null. The record itself is deleted only when a is non-null.
                    if (crashByID.e != null && crashByID.e.L != null) {
                        CrashFiles.deleteStateFile(crashByID.e.L);
                    }
                    CrashFiles.deleteAttachments(crashByID);
                    if (crashByID.a != null) {
                        Logger.deleteCrash(crashByID.a);
                    }
                    allCrashesIDs.remove(0);
                }
            }
        }
    }
}
