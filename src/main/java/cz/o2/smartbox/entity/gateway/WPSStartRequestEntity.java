/*
 * Triggers the pushButton method on the NeMo.Intf.wl0.WPS service, with an empty Object as
 * parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class WPSStartRequestEntity extends BaseGatewayRequestEntity {

  private static final String SERVICE = "NeMo.Intf.wl0.WPS";
  private static final String METHOD = "pushButton";

  public WPSStartRequestEntity() {
    super(SERVICE, METHOD, new Object());
  }
}
