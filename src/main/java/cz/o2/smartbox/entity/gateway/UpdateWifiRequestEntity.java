/*
 * Sends the same setWLANConfig call as the guest variant, but addressed to NeMo.Intf.lan, with the
 * WifiSetParameterEntity passed unchanged.
 */
package cz.o2.smartbox.entity.gateway;

public class UpdateWifiRequestEntity extends BaseGatewayRequestEntity {

  private static final String SERVICE = "NeMo.Intf.lan";
  private static final String METHOD = "setWLANConfig";

  public UpdateWifiRequestEntity(WifiSetParameterEntity wifiSetParameterEntity) {
    super(SERVICE, METHOD, wifiSetParameterEntity);
  }
}
