package cz.o2.smartbox.utility;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.core.enums.DayEnum;

import java.util.Calendar;

/**
 * Device helpers of the older screens; each member hands over to the class the current code uses
 * for the same thing.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Short localized name of a day given in Calendar numbering (Calendar.SUNDAY is 1); a number
     * that is no day gives an empty name.
     */
    public static String getWeekDayName(int weekDay) {
        // Matched by Calendar constant (SUNDAY 1 to SATURDAY 7), not by arithmetic, so DayEnum
        // order does not matter. Out-of-range values such as 0 or 8 give "".
        switch (weekDay) {
            case Calendar.MONDAY:
                return DayEnum.MON.toLocalizedDay();
            case Calendar.TUESDAY:
                return DayEnum.TUE.toLocalizedDay();
            case Calendar.WEDNESDAY:
                return DayEnum.WED.toLocalizedDay();
            case Calendar.THURSDAY:
                return DayEnum.THU.toLocalizedDay();
            case Calendar.FRIDAY:
                return DayEnum.FRI.toLocalizedDay();
            case Calendar.SATURDAY:
                return DayEnum.SAT.toLocalizedDay();
            case Calendar.SUNDAY:
                return DayEnum.SUN.toLocalizedDay();
            default:
                return "";
        }
    }

    /**
     * True only when every one of the given permissions is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // An empty list returns true. The loop stops at the first permission that is not granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
