/*
 * Builds a startStreaming request for one device. For example, deviceId "5" gives the service
 * "Devices.Device.5", with an empty Object as parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class StartStreamingRequestEntity extends BaseGatewayRequestEntity {

  private static final String SERVICE = "Devices.Device.%s";
  private static final String METHOD = "startStreaming";

  public StartStreamingRequestEntity(String deviceId) {
    super(String.format(SERVICE, deviceId), METHOD, new Object());
  }
}
