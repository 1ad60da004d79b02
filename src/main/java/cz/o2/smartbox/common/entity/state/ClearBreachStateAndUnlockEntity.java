/*
 * Payload that carries both an armed flag and a securityBreachSince value, serialized by Moshi
 * under those names. An instance made with the no-arg constructor writes armed false and
 * securityBreachSince 0 unless the setters change them.
 */
package cz.o2.smartbox.common.entity.state;

import com.squareup.moshi.Json;

public class ClearBreachStateAndUnlockEntity extends SetGatewayStateEntity {
    @Json(name = "armed")
    public boolean armed = false;

    @Json(name = "securityBreachSince")
    public int securityBreachSince = 0;

    public ClearBreachStateAndUnlockEntity() {
        // The type tag is transient, so it stays out of the JSON; SecurityStateEnum.canChangeState
        // accepts this class only while the state is BREACH.
        type = ClearBreachStateAndUnlockEntity.class.getSimpleName();
    }

    public int getSecurityBreachSince() {
        return securityBreachSince;
    }

    public boolean isArmed() {
        return armed;
    }

    public void setArmed(boolean armed) {
        this.armed = armed;
    }

    public void setSecurityBreachSince(int securityBreachSince) {
        this.securityBreachSince = securityBreachSince;
    }
}
