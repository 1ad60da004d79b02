/*
 * Fills an SDK report State from collected ReportData. It adds the report tags to the tag list
 * returned through ApiInvoker and sets the current state. It merges attachments, registers each
 * file URI, passes attributes to i3_2.b, and records the session id. When the logs feature is
 * enabled, it also sets the logs. A null state makes it return without any change.
 */
package app.instabug.support;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth_api.i3_2;
import com.instabug.library.Feature$State;
import com.instabug.library.g_2;
import com.instabug.library.logging.InstabugLog;
import com.instabug.library.model.State;

import java.util.ArrayList;
import java.util.Map;

import api.GetTagsTask;
import core.ContextProvider;
import report.ReportAttachment;
import report.ReportData;
import app.safe.ApiInvoker;
import session.SessionInfoProvider;
import app.crash3.SdkHelper;

public final class ReportStateBuilder {
    public static void populateState(@Nullable State state, ReportData data) {
        if (state == null)
            return;
        ArrayList<String> tags = data.tags;
        // The tags call runs twice: the null check looks at the first result, and the report tags
        // are added to the list returned by the second.
        if ((ArrayList) ApiInvoker.callWithResult(new GetTagsTask(), null, "Instabug.getTags") != null)
            ((ArrayList) ApiInvoker.callWithResult(new GetTagsTask(), null, "Instabug.getTags")).addAll(tags);
        ContextProvider.getInstance();
        state.G = ContextProvider.getCurrentState();
        ArrayList<ReportAttachment> attachments = data.attachments;
        // Attachments derived from state.Z come first, followed by the report's own; the merged
        // list replaces state.x.
        ArrayList<ReportAttachment> reportAttachments = State.a_2.c(state.Z);
        reportAttachments.addAll(attachments);
        state.x = reportAttachments;
        Map<Uri, String> uris = data.fileUris;
        // Each URI goes through its own ApiInvoker call named Instabug.addFileAttachment, with the
        // map value passed as its type.
        for (Map.Entry<Uri, String> entry : uris.entrySet()) {
            Uri uri = entry.getKey();
            String type = entry.getValue();
            ApiInvoker.call(new g_2(uri, type), "Instabug.addFileAttachment");
        }
        SdkHelper.getFeatureState("USER_DATA");
        for (Map.Entry<String, String> entry : data.attributes.entrySet()) {
            i3_2.b(entry.getKey(), entry.getValue());
        }
        String currentSessionId = SessionInfoProvider.getCurrentSessionId();
        state.I = currentSessionId;
        // Logs are set only when the INSTABUG_LOGS state is exactly ENABLED; otherwise state.w
        // keeps its previous value.
        if (SdkHelper.getFeatureState("INSTABUG_LOGS") == Feature$State.ENABLED)
            state.w = InstabugLog.b();
    }
}
