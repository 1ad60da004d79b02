package cz.o2.smartbox.listener;

import cz.o2.smartbox.view.ScheduleView;

/**
 * Told when the user changes an hour or a day of one schedule.
 */
public interface ScheduleChangeListener {

    /**
     * Receives the schedule view whose hour or day was changed.
     */
    void onScheduleChanged(ScheduleView view);
}
