/*
 * Request for service "NMC.Reboot" with method "get", sending an empty Object as its parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class GetRebootCountRequestEntity extends BaseGatewayRequestEntity {
	private static final String SERVICE = "NMC.Reboot";
	private static final String METHOD = "get";

	public GetRebootCountRequestEntity() {
		super(SERVICE, METHOD, new Object());
	}

}
