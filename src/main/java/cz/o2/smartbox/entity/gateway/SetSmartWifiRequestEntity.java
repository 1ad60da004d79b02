/*
 * Builds a set request on the SSW.Steering service. The boolean is sent as {"Enable":1} or
 * {"Enable":0} through SetSmartWifiParameterEntity and the Moshi instance from Koin.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class SetSmartWifiRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "SSW.Steering";
    private static final String METHOD = "set";

    public SetSmartWifiRequestEntity(boolean enable) {
        super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(SetSmartWifiParameterEntity.class).toJson(new SetSmartWifiParameterEntity(enable)));
    }
}
