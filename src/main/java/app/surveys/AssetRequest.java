/*
 * Observable action that starts one image download for an announcement item and connects its
 * result to the given emitter through AssetDownloadListener. It does nothing when
 * com.instabug.library.d_2.b() returns null or the item has no url, so the emitter is never
 * signalled in those cases.
 */
package app.surveys;

import android.content.Context;

import com.instabug.library.model.AssetEntity;

import announcements.AnnouncementItem;
import assets.AssetDownloader;
import reactive.ObservableAction;

public final class AssetRequest implements ObservableAction {
    public final AnnouncementItem announcementItem;
    public final long announcementId;

    public AssetRequest(long announcementId, AnnouncementItem announcementItem) {
        this.announcementItem = announcementItem;
        this.announcementId = announcementId;
    }

    @Override // reactive.ObservableAction
    public final void fetchAssets(io.reactivex.internal.operators.observable.b_2.a_2 emitter) {
        if (com.instabug.library.d_2.b() == null) {
            return;
        }
        AnnouncementItem item = this.announcementItem;
        if (item.url != null) {
            Context context = com.instabug.library.d_2.b();
            String url = item.url;
            AssetEntity.AssetType type = AssetEntity.AssetType.IMAGE;
            // The listener keeps this request, so the insert task later reads announcementId and
            // announcementItem from it.
            AssetDownloader.download(AssetDownloader.createAsset(context, url), new AssetDownloadListener(this, emitter));
        }
    }
}
