/*
 * Payload that serializes only fireAlarmSince, 0 unless set. SecurityStateEnum.canChangeState
 * allows it only while the state is SMOKE, and the constructor fills the transient type tag.
 */
package cz.o2.smartbox.common.entity.state;

import com.squareup.moshi.Json;

public class ClearFireStateEntity extends SetGatewayStateEntity {
    @Json(name = "fireAlarmSince")
    public int fireAlarmSince = 0;

    public ClearFireStateEntity() {
        type = ClearFireStateEntity.class.getSimpleName();
    }

    public int getFireAlarmSince() {
        return fireAlarmSince;
    }

    public void setFireAlarmSince(int fireAlarmSince) {
        this.fireAlarmSince = fireAlarmSince;
    }
}
