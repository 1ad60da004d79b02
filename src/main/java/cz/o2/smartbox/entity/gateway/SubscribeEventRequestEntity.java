/*
 * Builds an eventmanager request whose method name is the subscription type's getValue. Its
 * parameters are the events entity passed through GsonProvider.getInstance().a(...).c(...).
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;
import cz.o2.smartbox.types.EventSubscriptionType;

public class SubscribeEventRequestEntity extends BaseGatewayRequestEntity {

  private static final String SERVICE = "eventmanager";

  public SubscribeEventRequestEntity(EventSubscriptionType eventSubscriptionType,
      GetEventsParameterEntity eventsParameterEntity) {
    // eventSubscriptionType must be non-null, because getValue is called on it while the
    // superclass arguments are built.
    super(SERVICE, eventSubscriptionType.getValue(),
        GsonProvider.getInstance().a(GetEventsParameterEntity.class).c(eventsParameterEntity));
  }
}
