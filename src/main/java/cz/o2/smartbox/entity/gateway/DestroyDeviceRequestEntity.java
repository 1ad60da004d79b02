package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * Destroys a device identified by key under the Devices service.
 */
public class DestroyDeviceRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices";
    private static final String METHOD = "destroyDevice";

    public DestroyDeviceRequestEntity(String key){
        super(SERVICE, METHOD, GsonProvider.getSerializer().a(Parameter.class).c(new Parameter(key)));
    }

    /**
     * Serialized as a single key field.
     */
    public static class Parameter {
        @Json(name = "key")
        private String key;

        public Parameter(String key){
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
