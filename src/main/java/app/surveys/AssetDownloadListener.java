/*
 * Download callback that connects an asset download to a reactive emitter. A finished download is
 * stored by an AssetInsertTask on a fresh TaskQueue, and an error goes to the emitter unless the
 * emitter is disposed. The constructor accepts the emitter only as the a_2 type and stores it as
 * ChatHost, so the casts back to a_2 here and in AssetInsertTask hold.
 */
package app.surveys;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.model.AssetEntity;

import assets.AssetDownloader;
import executor.TaskQueue;
import reactive.ChatHost;
import tasks.QueuedTask;

public final class AssetDownloadListener implements AssetDownloader.Listener {
    public final ChatHost listener;
    public final AssetRequest request;

    public AssetDownloadListener(AssetRequest assetRequest, io.reactivex.internal.operators.observable.b_2.a_2 emitter) {
        this.request = assetRequest;
        this.listener = emitter;
    }

    @Override // assets.AssetDownloader.Listener
    public final void onAssetDownloaded(AssetEntity assetEntity) {
        AssetInsertTask assetInsertTask = new AssetInsertTask(this, assetEntity);
        // Each download gets its own new queue that holds only this one task, and the queue runs
        // it right after the add.
        TaskQueue queue = TaskQueue.create();
        queue.add(new QueuedTask(assetInsertTask));
        queue.execute();
    }

    @Override // assets.AssetDownloader.Listener
    public final void onAssetError(Throwable throwable) {
        ChatHost chatHost = this.listener;
        // A disposed emitter receives nothing; the error text is passed to ej_2.g instead.
        if (!((io.reactivex.internal.operators.observable.b_2.a_2) chatHost).isDisposed()) {
            ((io.reactivex.internal.operators.observable.b_2.a_2) chatHost).b(throwable);
        } else {
            ej_2.g("IBG-Surveys", "Assets Request got error: " + throwable);
        }
    }
}
