/*
 * Wraps the JSON "gateways" array, decoded by Moshi directly into GatewayModel objects; the list
 * is null when the key is absent.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.core.db.model.GatewayModel;

import java.util.List;

public class PairedGatewaysResponseEntity {

    @Json(name = "gateways")
    private List<GatewayModel> gateways;

    public List<GatewayModel> getGateways() {
        return gateways;
    }

    public void setGateways(List<GatewayModel> gateways) {
        this.gateways = gateways;
    }
}
