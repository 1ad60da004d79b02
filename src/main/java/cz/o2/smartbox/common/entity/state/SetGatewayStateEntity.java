/*
 * Common base for gateway state payloads; type is transient, so Moshi leaves it out of the JSON.
 */
package cz.o2.smartbox.common.entity.state;

public abstract class SetGatewayStateEntity {
    protected transient String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
