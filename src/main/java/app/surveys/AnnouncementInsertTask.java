/*
 * Runnable that writes one announcement to announcement_table in a transaction, optionally
 * followed by its assets and questions through ArticleHelper. The article and both flags are fixed
 * at construction, so each run of one instance repeats the same write. The work is serialized on
 * the ArticleHelper class lock, and any Exception or OutOfMemoryError is caught and reported
 * through e_2.h instead of being thrown from run.
 */
package app.surveys;

import com.google.android.gms.internal.firebase_auth_api.ej_2;

import announcements.PublishedArticle;
import database.CursorDatabase;
import database.DatabaseManager;

public final class AnnouncementInsertTask implements Runnable {
    public final PublishedArticle announcement;
    public final boolean shouldInsertAssets;
    public final boolean shouldInsertQuestions;

    public AnnouncementInsertTask(PublishedArticle publishedArticle, boolean shouldInsertAssets, boolean shouldInsertQuestions) {
        this.announcement = publishedArticle;
        this.shouldInsertAssets = shouldInsertAssets;
        this.shouldInsertQuestions = shouldInsertQuestions;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PublishedArticle publishedArticle = this.announcement;
        boolean withAssets = this.shouldInsertAssets;
        boolean withQuestions = this.shouldInsertQuestions;
        // Holding the ArticleHelper class lock stops this transaction from interleaving with other
        // code that locks the same class.
        synchronized (ArticleHelper.class) {
            CursorDatabase database = DatabaseManager.getInstance().getDatabase();
            try {
                database.beginTransaction();
                // Assets and questions are written only inside this branch, when insert returns
                // -1, and each only if its own flag is set.
                if (database.insert("announcement_table", ArticleHelper.toContentValues(publishedArticle)) == -1) {
                    if (withAssets) {
                        ArticleHelper.insertAssets(database, publishedArticle);
                    }
                    if (withQuestions) {
                        ArticleHelper.insertQuestions(database, publishedArticle);
                    }
                }
                database.setTransactionSuccessful();
                ej_2.f("IBG-Surveys", "Announcement with id: " + publishedArticle.id + " has been added to DB");
            } catch (Exception | OutOfMemoryError e) {
                androidx.profileinstaller.e_2.h("announcement insertion failed due to " + e.getMessage(), "IBG-Surveys", e);
            } finally {
                // endTransaction runs on every path, including after a caught failure, so the
                // transaction is always closed.
                database.endTransaction();
                synchronized (database) {}
            }
        }
    }
}
