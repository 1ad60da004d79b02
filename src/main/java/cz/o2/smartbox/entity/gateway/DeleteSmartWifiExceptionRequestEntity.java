/*
 * Builds a deleteException call on SSW.Steering.ExceptionList, the counterpart of
 * CreateSmartWifiExceptionRequestEntity: it takes the same parameter type and serializes it to a
 * JSON string with the Moshi instance from Koin.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class DeleteSmartWifiExceptionRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "SSW.Steering.ExceptionList";
    private static final String METHOD = "deleteException";

    public DeleteSmartWifiExceptionRequestEntity(SmartWifiExceptionParameterEntity parameterEntity) {
        super(SERVICE,
                METHOD,
                KoinJavaComponent.<Moshi>get(Moshi.class).adapter(SmartWifiExceptionParameterEntity.class).toJson(parameterEntity));
    }
}
