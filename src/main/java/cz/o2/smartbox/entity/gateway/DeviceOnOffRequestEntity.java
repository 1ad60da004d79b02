/*
 * Builds an on/off command for one device: the name fills Devices.Device.%s, the state's
 * getValue() text becomes the method, and parameters is an empty Object.
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.core.enums.gateway.ChangeOnOffState;

public class DeviceOnOffRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.%s";

    public DeviceOnOffRequestEntity(String deviceName, ChangeOnOffState state) {
        super(String.format(SERVICE, deviceName), state.getValue(), new Object());
    }
}
