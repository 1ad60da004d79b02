package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * Adds a Smart WiFi steering exception.
 */
public class CreateSmartWifiExceptionRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "SSW.Steering.ExceptionList";
    private static final String METHOD = "createException";

    /**
     * The parameter entity is serialized to JSON text here.
     */
    public CreateSmartWifiExceptionRequestEntity(SmartWifiExceptionParameterEntity parameterEntity) {
        super(SERVICE,
                METHOD,
                GsonProvider.getSerializer().a(SmartWifiExceptionParameterEntity.class).c(parameterEntity));
    }
}
