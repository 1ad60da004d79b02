/*
 * Storage contract for bug report drafts: save returning a long, pending loading, removal by id,
 * flush and clear.
 */
package report;

import android.content.Context;

import java.util.ArrayList;

import bugs.BugReportDraft;

public interface ReportStore {
    long save(BugReportDraft draft);

    ArrayList loadPending(Context ctx);

    void remove(String id);

    void flush();

    void clear();
}
