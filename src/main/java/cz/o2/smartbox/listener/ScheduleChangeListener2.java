package cz.o2.smartbox.listener;

import cz.o2.smartbox.view.ScheduleGroupView;

/**
 * Told when any schedule of a group changes, or one is removed.
 */
public interface ScheduleChangeListener2 {

    /**
     * Receives the group view, including after a schedule is removed.
     */
    void onChange(ScheduleGroupView view);
}
