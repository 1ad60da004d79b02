/*
 * Builds a getSchedule call on Scheduler, passing a GetAccessRequestParameterEntity built from the
 * id as an object rather than as a prebuilt JSON string.
 */
package cz.o2.smartbox.entity.gateway;

public class GetAccessRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Scheduler";
    private static final String METHOD = "getSchedule";

    public GetAccessRequestEntity(String id){
        super(SERVICE, METHOD, new GetAccessRequestParameterEntity(id));
    }

}
