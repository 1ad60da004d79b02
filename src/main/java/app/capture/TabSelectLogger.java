/*
 * TabLayout listener that records a TAB_SELECT step in SnapshotData only from b; a and c ignore
 * the event.
 */
package app.capture;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectLogger implements TabLayout.c_2 {

    public final String screenName;

    public TabSelectLogger(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public final void a(TabLayout.f_2 tab) {
    }

    @Override
    public final void b(TabLayout.f_2 tab) {
        // The label joins screen name, tab class simple name and tab.d plus one, e.g. tab.d of 0
        // on screen Home gives "Home - <name> #1".
        SnapshotData.getInstance().addStep("TAB_SELECT", this.screenName + " - " + tab.getClass().getSimpleName() + " #" + (tab.d + 1), TabLayout.f_2.class.getName());
    }

    @Override
    public final void c() {

    }
}
