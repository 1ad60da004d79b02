/*
 * Handles the outcome of one upload request for a single termination record. Each success
 * increments the record's sync counter and writes it back through the SDK's termination store; at
 * a count of 3 it also deletes the record and drops its payload, and every success then publishes
 * a "synced" event. A failure only logs a non-null throwable, leaving the record and its counter
 * as they were.
 */
package app.upload;

import android.content.Context;

import terminations.TerminationRecord;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.networkv2.RequestResponse;

import events.CoreEventPublisher;

import eventmodel.CoreEvent;

import network.RequestClient;

import reporting.TerminationsEventKey;

import crashes.SdkContext;

/**
 * Request callback for uploading a single TerminationRecord.
 * Each success advances the record's sync state and stores it; once the state reaches 3
 * the record is deleted from the local store.
 */
public final class TerminationLogUploadCallback implements RequestClient.ScreenshotSaveListener {

    public final TerminationRecord record;
    public final TerminationsUploader uploader;

    public TerminationLogUploadCallback(TerminationRecord record, TerminationsUploader uploader) {
        this.record = record;
        this.uploader = uploader;
    }

    @Override // RequestClient.ScreenshotSaveListener
    public void onSuccess(Object value) {
        RequestResponse response = (RequestResponse) value;
        TerminationRecord termination = this.record;
        // Incremented before update so the store receives the new count; e.g. a record at 2
        // becomes 3 here and then takes the delete branch.
        termination.syncState += 1;
        SdkContext.INSTANCE.getTerminationStore().update(termination);
        this.uploader.getClass();
        if (termination.syncState == 3) {
            Context context = SdkContext.getAppContext();
            // Without an app context the delete is skipped, yet the payload is still cleared.
            if (context != null) {
                SdkContext.INSTANCE.getTerminationStore().delete(context, termination);
            }
            termination.payload = null;
        }
        CoreEventPublisher.getInstance().publish(new CoreEvent(new TerminationsEventKey(), "synced"));
    }

    @Override // RequestClient.ScreenshotSaveListener
    public void onFailure(Object value) {
        Throwable th = (Throwable) value;
        if (th != null) {
            ej_2.h("IBG-CR", "Failed to upload termination logs", th);
        }
    }
}
