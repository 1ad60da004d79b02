/*
 * Reads the NeMo.Intf.wl0.WPS state through its get method, passing only an empty Object as
 * parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class WPSStatusRequestEntity extends BaseGatewayRequestEntity {

  private static final String SERVICE = "NeMo.Intf.wl0.WPS";
  private static final String METHOD = "get";

  public WPSStatusRequestEntity() {
    super(SERVICE, METHOD, new Object());
  }
}
