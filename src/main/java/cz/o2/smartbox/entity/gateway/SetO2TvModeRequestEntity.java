/*
 * Builds a set request on the NMC.IPTV service. The chosen O2TvMode is wrapped in an
 * O2TvModeEntity and sent as a JSON string made by the Moshi instance from Koin.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;
import cz.o2.smartbox.core.enums.gateway.O2TvMode;

public class SetO2TvModeRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NMC.IPTV";
    private static final String METHOD = "set";

    public SetO2TvModeRequestEntity(O2TvMode mode) {
        super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(O2TvModeEntity.class).toJson(new O2TvModeEntity(mode)));
    }
}
