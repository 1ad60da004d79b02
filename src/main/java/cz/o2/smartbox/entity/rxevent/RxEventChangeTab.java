/*
 * Carries one tab position, set only in the constructor; any int is accepted.
 */
package cz.o2.smartbox.entity.rxevent;

public class RxEventChangeTab {
    private int tabPosition;

    public RxEventChangeTab(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
