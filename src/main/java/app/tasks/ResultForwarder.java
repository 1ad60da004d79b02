/*
 * Shares one target field across three roles. As a consumer it updates a UriTaskHolder from a
 * recording result. As a database step it applies an array of steps. As a success listener it
 * calls a CancelCallback. Each method casts the target to the type its role expects, so a target
 * of another type fails at the cast.
 */
package app.tasks;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import io.reactivex.internal.disposables.DisposableHelper;

import capture.UriTaskHolder;
import database.DatabaseStep;
import functions.Consumer2;
import observers.DisposableHandle;
import recording.EventState;
import recording.RecordingFile;
import recording.RecordingResult;

public final class ResultForwarder implements SuccessListener, Consumer2, DatabaseStep {
    public final Object target;

    public ResultForwarder(UriTaskHolder holder) {
        this.target = holder;
    }

    @Override
    public final void accept(Object obj) {
        RecordingResult result = (RecordingResult) obj;
        int status = result.status;
        Object target = this.target;
        Uri uri = result.uri;
        // Statuses 0 and 4 also reset the shared state; any other unknown status is ignored.
        if (status == 2) {
            UriTaskHolder.setUri((UriTaskHolder) target, uri);
        } else {
            if (status == 0) {
                UriTaskHolder.setUri((UriTaskHolder) target, uri);
            } else {
                if (status != 4) {
                    return;
                }
                UriTaskHolder.setUri((UriTaskHolder) target, null);
            }
            EventState.get().reset();
        }
        // For statuses 0, 2 and 4 the pending timeout and poll handles are disposed, and the
        // recording flag and file path are cleared.
        UriTaskHolder holder = (UriTaskHolder) target;
        DisposableHandle timeout = holder.timeout;
        if (timeout != null && !timeout.isDisposed()) {
            DisposableHelper.dispose(holder.timeout);
        }
        DisposableHandle poll = holder.poll;
        if (poll != null && !poll.isDisposed()) {
            DisposableHelper.dispose(holder.poll);
        }
        EventState current = EventState.get();
        current.recording = false;
        RecordingFile file = current.file;
        if (file != null) {
            file.path = null;
        }
    }

    @Override
    public final void apply(SQLiteDatabase db) {
        DatabaseStep[] steps = (DatabaseStep[]) this.target;
        // An empty step array falls back to the full schema update in DatabaseInit; otherwise the
        // steps run in array order on the same database.
        if (steps.length == 0) {
            DatabaseInit.initDatabase(db);
            return;
        }
        for (DatabaseStep step : steps) {
            step.apply(db);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CancelCallback) this.target).onCanceled();
    }

    public ResultForwarder(CancelCallback callback) {
        this.target = callback;
    }
}
