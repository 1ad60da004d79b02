/*
 * Moshi parameter object nesting a "lifetime" string under "otpspec"; both levels are preset, so a
 * new instance serialises as a complete body.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class OTPParameterEntity {

    public static class LifetimeEntity {
        /**
         * This is sent as the string "60", not as a number.
         */
        @Json(name = "lifetime")
        private String lifetime = "60";

        public String getLifetime() {
            return lifetime;
        }

        public void setLifetime(String lifetime) {
            this.lifetime = lifetime;
        }
    }

    @Json(name = "otpspec")
    private LifetimeEntity otpspec = new LifetimeEntity();

    public LifetimeEntity getOtpspec() {
        return otpspec;
    }

    public void setOtpspec(LifetimeEntity otpspec) {
        this.otpspec = otpspec;
    }
}
