/*
 * Builds a Scheduler addSchedule request for one device, either switching access on or off or
 * applying a list of schedules. Both constructors pass the matching
 * SetAccessRequestParameterEntity object, not a JSON string, to the base class.
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.entity.InternetSchedule;

import java.util.List;

public class SetAccessRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Scheduler";
    private static final String METHOD = "addSchedule";

    public SetAccessRequestEntity(String deviceId, boolean allowed) {
        super(SERVICE, METHOD, new SetAccessRequestParameterEntity(deviceId, allowed));
    }

    public SetAccessRequestEntity(String deviceId, List<InternetSchedule> schedule) {
        super(SERVICE, METHOD, new SetAccessRequestParameterEntity(deviceId, schedule));
    }
}
