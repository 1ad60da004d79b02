/*
 * A value object for one hour of the day and whether it is selected; equals and hashCode both use
 * the two fields, so equal instances collapse in a Set.
 */
package cz.o2.smartbox.entity;

public class ScheduleChange {
    private int mHourOfDay = 0;
    private boolean mIsSelected = false;

    public ScheduleChange(int hourOfDay, boolean isSelected) {
        this.mHourOfDay = hourOfDay;
        this.mIsSelected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a ScheduleChange.
        if (obj != null && ScheduleChange.class == obj.getClass()) {
            ScheduleChange other = (ScheduleChange) obj;
            if (this.mHourOfDay != other.mHourOfDay) {
                return false;
            } else {
                return this.mIsSelected == other.mIsSelected;
            }
        } else {
            return false;
        }
    }

    public int getHourOfDay() {
        return this.mHourOfDay;
    }

    @Override
    public int hashCode() {
        byte selectedHash;
        if (this.mIsSelected) {
            selectedHash = 1;
        } else {
            selectedHash = 0;
        }

        // Example: hour 7 selected gives 7 * 31 + 1 = 218, and equal objects always share a hash.
        return this.mHourOfDay * 31 + selectedHash;
    }

    public boolean isSelected() {
        return this.mIsSelected;
    }
}
