/*
 * Orders files by only the first PREFIX_LENGTH (15) characters of their names, which in
 * SessionEventStore is "event" plus the ten counter digits, so a trailing "_" on fatal events does
 * not affect order.
 */
package crashlytics.events;

import java.io.File;
import java.util.Comparator;

public final class EventPrefixComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        // Both names must be at least 15 characters long, or substring throws
        // StringIndexOutOfBoundsException.
        String substring = file.getName().substring(0, SessionEventStore.PREFIX_LENGTH);
        int prefixLength = SessionEventStore.PREFIX_LENGTH;
        return substring.compareTo(file2.getName().substring(0, prefixLength));
    }
}
