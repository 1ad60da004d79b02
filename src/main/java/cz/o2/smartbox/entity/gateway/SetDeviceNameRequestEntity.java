/*
 * Builds a setName request whose service is "Devices.Device." followed directly by the device id.
 * The new name is wrapped in SetDeviceNameRequest.Parameter and serialized to JSON by the Moshi
 * instance from Koin.
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.api.request.gw.SetDeviceNameRequest;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class SetDeviceNameRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.";
    private static final String METHOD = "setName";

    public SetDeviceNameRequestEntity(String deviceId, String name) {
        super(SERVICE + deviceId, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(SetDeviceNameRequest.Parameter.class).toJson(new SetDeviceNameRequest.Parameter(name)));
    }
}
