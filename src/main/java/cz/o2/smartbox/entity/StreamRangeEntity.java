/*
 * Holds a start and an end value read from the JSON fields of the same names.
 */
package cz.o2.smartbox.entity;

import com.squareup.moshi.Json;

public class StreamRangeEntity {
    @Json(name = "end")
    private long end;
    @Json(name = "start")
    private long start;

    public long getEnd() {
        return end;
    }

    public long getEndMs() {
        // Multiplies by 1000 for milliseconds; for example, end 90 gives 90000.
        return end * 1000;
    }

    public long getStart() {
        return start;
    }

    public long getStartMs() {
        return start * 1000;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setStart(long start) {
        this.start = start;
    }
}
