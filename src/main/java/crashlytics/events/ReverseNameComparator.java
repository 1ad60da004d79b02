/*
 * Sorts files by name in descending order, because it compares the second file's name against the
 * first's.
 */
package crashlytics.events;

import java.io.File;
import java.util.Comparator;

public final class ReverseNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((File) obj2).getName().compareTo(((File) obj).getName());
    }
}
