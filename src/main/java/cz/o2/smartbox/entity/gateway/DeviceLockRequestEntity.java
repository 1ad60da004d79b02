/*
 * Builds a lock-state command for a device: accountName fills the Devices.Device.%s service path,
 * the ChangeLockState value's getValue() text becomes the method name, and deviceName travels as
 * the id parameter serialized by the Koin-provided Moshi.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;
import cz.o2.smartbox.core.enums.gateway.ChangeLockState;

public class DeviceLockRequestEntity extends BaseGatewayRequestEntity {
    private static final String SERVICE = "Devices.Device.%s";

    public DeviceLockRequestEntity(String accountName, String deviceName, ChangeLockState deviceCommand) {
        super(String.format(SERVICE, accountName),
                deviceCommand.getValue(),
                KoinJavaComponent.<Moshi>get(Moshi.class).adapter(Parameters.class).toJson(new Parameters(deviceName)));
    }

    public static class Parameters {
        @Json(name = "id")
        private String id;

        /**
         * Package-private, so only code in this package can create instances.
         */
        Parameters(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
