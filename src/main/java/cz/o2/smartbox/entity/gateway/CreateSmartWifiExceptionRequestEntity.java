/*
 * Builds a createException call on SSW.Steering.ExceptionList; the caller's
 * SmartWifiExceptionParameterEntity is serialized to a JSON string with the Koin-provided Moshi,
 * the same parameter type DeleteSmartWifiExceptionRequestEntity takes.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class CreateSmartWifiExceptionRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "SSW.Steering.ExceptionList";
    private static final String METHOD = "createException";

    public CreateSmartWifiExceptionRequestEntity(SmartWifiExceptionParameterEntity parameterEntity) {
        super(SERVICE,
                METHOD,
                KoinJavaComponent.<Moshi>get(Moshi.class).adapter(SmartWifiExceptionParameterEntity.class).toJson(parameterEntity));
    }
}
