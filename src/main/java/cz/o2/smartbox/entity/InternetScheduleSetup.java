/*
 * Groups a start Calendar, an end Calendar and a ScheduleDays value into one mutable setup object.
 * The Calendar references are stored as passed, so later changes to a caller's Calendar show up
 * here too. Nothing checks that fromDate comes before toDate.
 */
package cz.o2.smartbox.entity;

import cz.o2.smartbox.model.ScheduleDays;

import java.util.Calendar;

public class InternetScheduleSetup {
    private Calendar fromDate;
    private Calendar toDate;
    private ScheduleDays days;

    public InternetScheduleSetup(Calendar fromDate, Calendar toDate, ScheduleDays days) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.days = days;
    }

    public ScheduleDays getDays() {
        return days;
    }

    public Calendar getFromDate() {
        return fromDate;
    }

    public Calendar getToDate() {
        return toDate;
    }

    public void setDays(ScheduleDays days) {
        this.days = days;
    }

    public void setFromDate(Calendar fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Calendar toDate) {
        this.toDate = toDate;
    }
}
