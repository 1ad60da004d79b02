package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

public class OTPRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "OTP";
    private static final String METHOD = "generateOneTimePassword";

    public OTPRequestEntity() {
        super(SERVICE,
                METHOD,
                GsonProvider.getInstance().forClass(OTPParameterEntity.class).toJson(new OTPParameterEntity()));
    }
}
