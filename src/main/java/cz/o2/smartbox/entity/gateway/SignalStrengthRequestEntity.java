/*
 * Builds a getStationStats request for one named interface, for example intfName "wl0" gives the
 * service "NeMo.Intf.wl0".
 */
package cz.o2.smartbox.entity.gateway;

public class SignalStrengthRequestEntity extends BaseGatewayRequestEntity {

  private static final String SERVICE = "NeMo.Intf.%s";
  private static final String METHOD = "getStationStats";

  public SignalStrengthRequestEntity(String intfName) {
    super(String.format(SERVICE, intfName), METHOD, new Object());
  }
}
