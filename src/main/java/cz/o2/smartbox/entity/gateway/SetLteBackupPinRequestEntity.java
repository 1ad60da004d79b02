/*
 * Builds a setPin request on the NeMo.Intf.wwan service. The PIN is placed in Param and serialized
 * to {"pin":...} by the Moshi instance from Koin.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class SetLteBackupPinRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NeMo.Intf.wwan";
    private static final String METHOD = "setPin";

    public SetLteBackupPinRequestEntity(String pin) {
        super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(Param.class).toJson(new Param(pin)));
    }

    public static class Param {

        @Json(name = "pin")
        private String pin;

        /**
         * Package-private, so Param is created only from within this package.
         */
        Param(final String pin) {
            this.pin = pin;
        }

        public String getPin() {
            return pin;
        }

        public void setPin(final String pin) {
            this.pin = pin;
        }
    }
}
