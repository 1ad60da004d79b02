/*
 * Request for service "eventmanager" with method "open_channel"; the default parameter object,
 * with no events, is turned into JSON through GsonProvider's forClass adapter rather than Moshi.
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

public class OpenChannelRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "eventmanager";
    private static final String METHOD = "open_channel";

    public OpenChannelRequestEntity() {
        super(SERVICE,
                METHOD,
                GsonProvider.getInstance().forClass(OpenChannelParameterEntity.class).toJson(new OpenChannelParameterEntity()));
    }
}
