/*
 * Builds a setWLANConfig request for the WLAN interface named by interface_wifi, which fills the
 * NeMo.Intf.%s service. The given parameter entity is turned into a JSON string by the Moshi
 * instance from Koin before the base constructor runs.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class SetBlacklistedDevicesRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NeMo.Intf.%s";
    private static final String METHOD = "setWLANConfig";

    public SetBlacklistedDevicesRequestEntity(String interface_wifi, SetBlacklistedDevicesRequestParameterEntity parameterEntity) {
        super(String.format(SERVICE, interface_wifi), METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(SetBlacklistedDevicesRequestParameterEntity.class).toJson(parameterEntity));
    }
}
