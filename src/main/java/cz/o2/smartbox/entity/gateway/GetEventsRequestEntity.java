/*
 * Builds the eventmanager get_events request. The parameter entity is passed through the calls on
 * the object GsonProvider.get() returns, and the outcome is handed to the base constructor.
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

public class GetEventsRequestEntity extends BaseGatewayRequestEntity {

    public GetEventsRequestEntity(GetEventsParameterEntity item) {
        super(SERVICE, METHOD,
                GsonProvider.get().a(GetEventsParameterEntity.class).c(item));
    }

    private static final String SERVICE = "eventmanager";

    private static final String METHOD = "get_events";
}
