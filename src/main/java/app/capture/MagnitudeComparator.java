/*
 * Comparator form of length ordering for Magnitude values; both arguments are cast, so any other
 * type throws ClassCastException.
 */
package app.capture;

import java.util.Comparator;

/**
 * Orders magnitudes by length; ties give 0.
 */
public final class MagnitudeComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        Magnitude magnitude = (Magnitude) obj;
        Magnitude other = (Magnitude) obj2;
        if (magnitude.magnitude() > other.magnitude()) return 1;

        magnitude.magnitude();
        other.magnitude();

        // Any pair that is neither greater nor equal returns -1, e.g. lengths 1 and 2.
        if (magnitude.magnitude() == other.magnitude()) return 0;
        return -1;
    }
}
