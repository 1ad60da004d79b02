/*
 * Sends setWLANConfig to the NeMo.Intf.guest service, passing the WifiSetParameterEntity object
 * itself as parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class UpdateGuestWifiRequestEntity extends BaseGatewayRequestEntity {

  private static final String SERVICE = "NeMo.Intf.guest";
  private static final String METHOD = "setWLANConfig";

  public UpdateGuestWifiRequestEntity(WifiSetParameterEntity wifiSetParameterEntity) {
    super(SERVICE, METHOD, wifiSetParameterEntity);
  }
}
