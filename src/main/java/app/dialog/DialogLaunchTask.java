/*
 * Captures an activity, a title, a URI and an attachment list, and when run starts the dialog
 * activity built from them on that same activity.
 */
package app.dialog;

import android.app.Activity;
import android.net.Uri;

import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import java.util.ArrayList;

public final class DialogLaunchTask implements Runnable
{
    public final Activity activity;
    public final ArrayList attachments;
    public final String title;
    public final Uri uri;
    
    /**
     * Values are stored as given with no null checks, so a null activity only fails later, when
     * run calls startActivity.
     */
    public DialogLaunchTask(final Activity activity, final String title, final Uri uri, final ArrayList attachments) {
        this.activity = activity;
        this.title = title;
        this.uri = uri;
        this.attachments = attachments;
    }
    
    @Override
    public final void run() {
        this.activity.startActivity(InstabugDialogActivity.R0(this.activity, this.title, this.uri, this.attachments, false));
    }
}
