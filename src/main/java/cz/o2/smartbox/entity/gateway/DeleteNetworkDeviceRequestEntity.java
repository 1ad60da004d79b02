/*
 * Builds a remove call addressed to one device by putting its name into Devices.Device.%s, so dev1
 * gives Devices.Device.dev1, with a serialized PathParameter as parameters.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class DeleteNetworkDeviceRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.%s";
    private static final String METHOD = "remove";

    public DeleteNetworkDeviceRequestEntity(String deviceName) {
        super(String.format(SERVICE, deviceName), METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(PathParameter.class).toJson(new PathParameter()));
    }

    /**
     * Only built here with its default, so the request always sends a path key holding an empty
     * string.
     */
    private static final class PathParameter {
        @Json(name = "path")
        private String path = "";

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
