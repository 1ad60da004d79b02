/*
 * Payload that asks the gateway to arm or disarm. Moshi writes only the armed flag, and the
 * constructor stores the class's simple name in the transient type field.
 */
package cz.o2.smartbox.common.entity.state;

import com.squareup.moshi.Json;

public class ArmedStateEntity extends SetGatewayStateEntity {
    @Json(name = "armed")
    public boolean armed = false;

    public ArmedStateEntity(boolean armed) {
        this.armed = armed;
        type = ArmedStateEntity.class.getSimpleName();
    }

    public boolean isArmed() {
        return armed;
    }

    public void setArmed(boolean armed) {
        this.armed = armed;
    }
}
