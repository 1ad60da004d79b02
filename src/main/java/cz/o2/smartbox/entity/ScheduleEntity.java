/*
 * Groups a set of day numbers with the set of hourly ScheduleChange items that apply to them.
 */
package cz.o2.smartbox.entity;

import java.util.Set;

public class ScheduleEntity {
    private Set<Integer> mSelectedDays;
    private Set<ScheduleChange> mChanges;

    public ScheduleEntity(Set<Integer> selectedDays, Set<ScheduleChange> changes) {
        this.mSelectedDays = selectedDays;
        this.mChanges = changes;
    }

    public Set<ScheduleChange> getChanges() {
        return mChanges;
    }

    /**
     * Returns the smallest selected day, with day 1 counted as 10 so it sorts after the others;
     * for example, {1, 3} gives 3, {1} gives 10, and an empty set gives 100.
     */
    public int getFirstDay() {
        int output = 100;
        for (int day : mSelectedDays) {
            // day 1 is ordered after the other days
            if (day == 1) {
                day = 10;
            }
            output = Math.min(output, day);
        }

        return output;
    }

    public Set<Integer> getSelectedDays() {
        return mSelectedDays;
    }

    public void setChanges(Set<ScheduleChange> changes) {
        this.mChanges = changes;
    }

    public void setSelectedDays(Set<Integer> selectedDays) {
        this.mSelectedDays = selectedDays;
    }
}
