/*
 * Builds a resetAlarm call on the Devices.Device.%s path filled with accountName, reusing
 * DeviceResetAlarmRequest.Parameter to carry deviceName, serialized to a JSON string by the
 * Koin-provided Moshi.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;
import cz.o2.smartbox.api.request.gw.DeviceResetAlarmRequest;

public class DeviceResetAlarmRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.%s";

    public DeviceResetAlarmRequestEntity(String accountName, String deviceName) {
        super(String.format(SERVICE, accountName),
                "resetAlarm",
                KoinJavaComponent.<Moshi>get(Moshi.class).adapter(DeviceResetAlarmRequest.Parameter.class).toJson(new DeviceResetAlarmRequest.Parameter(deviceName)));
    }
}
