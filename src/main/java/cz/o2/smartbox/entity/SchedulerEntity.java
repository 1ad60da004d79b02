/*
 * Holds one day number and a time, and formats them together as a single display string.
 */
package cz.o2.smartbox.entity;

import cz.o2.smartbox.common.utility.SensorValueFormatter;
import cz.o2.smartbox.utility.DeviceUtils;

import java.util.Calendar;

public class SchedulerEntity {
    private int mSelectedDay;
    private Calendar mTime;

    public SchedulerEntity() {
        // -1 marks that no day is chosen yet; the time stays null until it is set.
        this.mSelectedDay = -1;
    }

    public SchedulerEntity(int selectedDay, Calendar time) {
        this.mSelectedDay = selectedDay;
        this.mTime = time;
    }

    public String getSchedulerValue() {
        // The day name and the formatted time are joined with no separator between them.
        return String.format("%s%s", DeviceUtils.getDayName(mSelectedDay), SensorValueFormatter.formatTime(mTime));
    }

    public int getSelectedDay() {
        return mSelectedDay;
    }

    public Calendar getTime() {
        return mTime;
    }

    public void setSelectedDay(int selectedDay) {
        this.mSelectedDay = selectedDay;
    }

    public void setTime(Calendar time) {
        this.mTime = time;
    }
}
