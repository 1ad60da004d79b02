/*
 * Tracks mode state: last mode and session ids starting at -1, six fixed mode names, a start type
 * defaulting to "cold", and a property map.
 */
package telemetry;

import java.util.HashMap;
import java.util.Map;

public final class ModeTracker {
    public final String[] modes = new String[]{
    	"ac_on_c_mus", "ac_on_st_mus", "ac_on_r_mus",
    	"ac_on_c_mus_st", "ac_on_st_mus_st", "ac_on_r_mus_st"
    };

    public long lastModeId = -1;
    public long lastSessionId = -1;
    public long lastModeChange;
    public Map properties = new HashMap();
    public String startType = "cold";

    public final void putProperty(String key, Long val) {
        // Skips the put if properties was reassigned to null; a repeated key replaces its earlier
        // value.
        if (properties != null) {
            properties.put(key, val);
        }
    }
}
