package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * Removes a Smart WiFi steering exception.
 */
public class DeleteSmartWifiExceptionRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "SSW.Steering.ExceptionList";
    private static final String METHOD = "deleteException";

    /**
     * The parameter entity is serialized to JSON text here.
     */
    public DeleteSmartWifiExceptionRequestEntity(SmartWifiExceptionParameterEntity parameterEntity) {
        super(SERVICE,
                METHOD,
                GsonProvider.getSerializer().a(SmartWifiExceptionParameterEntity.class).c(parameterEntity));
    }
}
