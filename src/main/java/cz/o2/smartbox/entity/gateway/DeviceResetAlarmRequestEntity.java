package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;
import cz.o2.smartbox.entity.api.InstanceIdEntity;

/**
 * Account name picks the service, device name goes into the instance id.
 */
public class DeviceResetAlarmRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.%s";

    public DeviceResetAlarmRequestEntity(String accountName, String deviceName) {
        super(String.format(SERVICE, accountName),
                "resetAlarm",
                GsonProvider.getSerializer().a(InstanceIdEntity.class).c(new InstanceIdEntity(deviceName)));
    }
}
