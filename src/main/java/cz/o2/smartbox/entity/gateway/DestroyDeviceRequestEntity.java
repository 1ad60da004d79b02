/*
 * Builds a destroyDevice call on the Devices service, passing the given key wrapped in a Parameter
 * that Moshi turns into a JSON string with a single key field.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class DestroyDeviceRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices";
    private static final String METHOD = "destroyDevice";

    public DestroyDeviceRequestEntity(String key){
        super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(Parameter.class).toJson(new Parameter(key)));
    }

    /**
     * Moshi skips null fields by default, so a null key yields parameters with no key entry.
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
