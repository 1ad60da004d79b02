/*
 * Runnable that hands a whole list of announcements to ArticleHelper.saveAnnouncements, so the
 * save runs on whatever thread executes this task.
 */
package app.surveys;

import java.util.ArrayList;
import java.util.List;

public final class AnnouncementListTask implements Runnable {
    public final List announcements;

    public AnnouncementListTask(ArrayList arrayList) {
        this.announcements = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArticleHelper.saveAnnouncements(this.announcements);
    }
}
