/*
 * Moshi model whose "status" key holds a JSON array, decoded as a list of StaticIPAddressParameter
 * items from GetStaticIPResponse.
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.api.response.gw.GetStaticIPResponse.StaticIPAddressParameter;

import com.squareup.moshi.Json;

import java.util.List;

public class GetStaticIPAddressResponseEntity {

    /**
     * The list is null, not empty, when the key is absent.
     */
    @Json(name = "status")
    private List<StaticIPAddressParameter> staticAddresses;

    public List<StaticIPAddressParameter> getStaticAddresses() {
        return staticAddresses;
    }

    public void setStaticAddresses(List<StaticIPAddressParameter> staticAddresses) {
        this.staticAddresses = staticAddresses;
    }
}
