/*
 * Starts exclusion on one device. For example, deviceId "7" gives the service "Devices.Device.7"
 * and the method startExclusion, with an empty Object as parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class ZWaveExclusionRequestEntity extends BaseGatewayRequestEntity {

  private static final String SERVICE = "Devices.Device.%s";
  private static final String METHOD = "startExclusion";

  public ZWaveExclusionRequestEntity(String deviceId) {
    super(String.format(SERVICE, deviceId), METHOD, new Object());
  }
}
