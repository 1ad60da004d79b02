/*
 * Response envelope whose apps key holds a list of AppEntity objects.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import java.util.List;

public class AppEntityResponse {
    @Json(name = "apps")
    private List<AppEntity> mApps;

    public List<AppEntity> getApps() {
        return mApps;
    }

    public void setApps(List<AppEntity> apps) {
        mApps = apps;
    }
}
