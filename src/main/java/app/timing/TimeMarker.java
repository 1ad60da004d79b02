/*
 * Base for timing markers, each recording a wall-clock timestamp in microseconds and a nano time
 * when it is constructed. Its text form is the name of its subtype.
 */
package app.timing;

import com.instabug.library.util.TimeUtils;

import kotlin.NoWhenBranchMatchedException;

public abstract class TimeMarker
{
    public final long nanoTime;
    public final long wallClockMicros;
    
    public TimeMarker() {
        this.wallClockMicros = TimeUtils.currentTimeStampMicroSeconds();
        this.nanoTime = TimeUtils.nanoTime();
    }
    
    @Override
    public final String toString() {
        String s;
        // Only the three known subtypes get a name. Any other subclass makes toString throw
        // NoWhenBranchMatchedException.
        if (this instanceof EndMarker) {
            s = "End";
        }
        else if (this instanceof StartMarker) {
            s = "Start";
        }
        else {
            if (!(this instanceof StopMarker)) {
                throw new NoWhenBranchMatchedException();
            }
            s = "Stop";
        }
        return s;
    }
}
