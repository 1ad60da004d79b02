/*
 * Inner status object of ArmedResponseEntity, holding only the armed flag.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class ArmedResponseStatusEntity {
    @Json(name = "armed") private boolean mArmed;

    public boolean isArmed() {
        return mArmed;
    }

    public void setArmed(boolean armed) {
        mArmed = armed;
    }
}
