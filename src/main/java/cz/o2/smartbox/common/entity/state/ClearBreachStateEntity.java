/*
 * Payload that serializes only securityBreachSince, which stays 0 unless the setter is called.
 * SecurityStateEnum.canChangeState accepts it only in the BREACH state.
 */
package cz.o2.smartbox.common.entity.state;

import com.squareup.moshi.Json;

public class ClearBreachStateEntity extends SetGatewayStateEntity {
    @Json(name = "securityBreachSince")
    public int securityBreachSince = 0;

    public ClearBreachStateEntity() {
        type = ClearBreachStateEntity.class.getSimpleName();
    }

    public int getSecurityBreachSince() {
        return securityBreachSince;
    }

    public void setSecurityBreachSince(int securityBreachSince) {
        this.securityBreachSince = securityBreachSince;
    }
}
