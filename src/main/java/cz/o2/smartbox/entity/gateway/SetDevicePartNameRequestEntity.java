/*
 * Builds the same setName call as for a whole device, but appends the part id to
 * "Devices.Device.", so part "3" becomes "Devices.Device.3". The name goes through
 * SetDeviceNameRequest.Parameter and Moshi.
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.api.request.gw.SetDeviceNameRequest;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class SetDevicePartNameRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.";
    private static final String METHOD = "setName";

    public SetDevicePartNameRequestEntity(String partId, String name) {
        super(SERVICE + partId, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(SetDeviceNameRequest.Parameter.class).toJson(new SetDeviceNameRequest.Parameter(name)));
    }
}
