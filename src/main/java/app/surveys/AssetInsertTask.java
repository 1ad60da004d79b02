/*
 * Runnable that records a downloaded asset's file path against its announcement in
 * announcement_assets_table, then signals the emitter held by the parent listener. When the insert
 * returns -1, it calls ViewUtils.updateAnnouncementAsset instead. Database work is serialized on
 * the ViewUtils class lock, and the emitter calls happen only after that lock is released.
 */
package app.surveys;

import android.content.ContentValues;

import com.instabug.library.model.AssetEntity;

import database.CursorDatabase;
import database.DatabaseManager;
import reactive.ChatHost;

public final class AssetInsertTask implements Runnable {
    public final AssetEntity asset;
    public final AssetDownloadListener parent;

    public AssetInsertTask(AssetDownloadListener assetDownloadListener, AssetEntity assetEntity) {
        this.parent = assetDownloadListener;
        this.asset = assetEntity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both ids come from the parent's AssetRequest: announcementItemId is the request's
        // announcementId, and assetId is the id of its announcementItem.
        long announcementItemId = this.parent.request.announcementId;
        long assetId = this.parent.request.announcementItem.id;
        String path = this.asset.c.getPath();
        synchronized (ViewUtils.class) {
            CursorDatabase database = DatabaseManager.getInstance().getDatabase();
            database.beginTransaction();
            ContentValues contentValues = new ContentValues();
            contentValues.put("asset_id", Long.valueOf(assetId));
            contentValues.put("announcement_item_id", Long.valueOf(announcementItemId));
            contentValues.put("asset_path", path);
            // An insert result of -1 switches to ViewUtils.updateAnnouncementAsset with the same
            // two ids and path.
            if (database.insert("announcement_assets_table", contentValues) == -1) {
                ViewUtils.updateAnnouncementAsset(announcementItemId, assetId, path);
            }
            database.setTransactionSuccessful();
            database.endTransaction();
            synchronized (database) {}
        }
        // c receives the asset before a() is called, and both calls run outside the ViewUtils
        // lock.
        ChatHost chatHost = this.parent.listener;
        AssetEntity assetEntity = this.asset;
        ((io.reactivex.internal.operators.observable.b_2.a_2) chatHost).c(assetEntity);
        ChatHost chatHost2 = this.parent.listener;
        ((io.reactivex.internal.operators.observable.b_2.a_2) chatHost2).a();
    }
}
