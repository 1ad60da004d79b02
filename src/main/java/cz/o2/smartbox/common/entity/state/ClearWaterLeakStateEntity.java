/*
 * Payload that serializes only waterLeakAlarmSince, defaulting to 0.
 * SecurityStateEnum.canChangeState accepts it only while the state is WATER_LEAK, and the
 * constructor sets the transient type tag.
 */
package cz.o2.smartbox.common.entity.state;

import com.squareup.moshi.Json;

public class ClearWaterLeakStateEntity extends SetGatewayStateEntity {
    @Json(name = "waterLeakAlarmSince")
    public int waterLeakAlarmSince = 0;

    public ClearWaterLeakStateEntity() {
        type = ClearWaterLeakStateEntity.class.getSimpleName();
    }

    public int getWaterLeakAlarmSince() {
        return waterLeakAlarmSince;
    }

    public void setWaterLeakAlarmSince(int waterLeakAlarmSince) {
        this.waterLeakAlarmSince = waterLeakAlarmSince;
    }
}
