/*
 * Login providers, each with a wire key that serves as its JSON name and as the match key for
 * equalsName, plus a display name that two constants share.
 */
package cz.o2.smartbox.common.enums;

import com.squareup.moshi.Json;

public enum AuthProviderEnum {
    @Json(name = "facebook")
    FACEBOOK("facebook", "Facebook"),

    @Json(name = "google")
    GOOGLE("google", "Google"),

    @Json(name = "microsoft")
    MICROSOFT("microsoft", "Microsoft"),

    @Json(name = "o2sso")
    O2SSO("o2sso", "O2"),

    @Json(name = "o2cas")
    O2CAS("o2cas", "O2");

    private final String provider;
    private final String name;


    AuthProviderEnum(String provider, String name) {
        this.provider = provider;
        this.name = name;
    }

    /**
     * Matches only the wire key, case-sensitively, so equalsName("O2") is false for both O2
     * constants even though getName returns "O2"; a null argument returns false.
     */
    public boolean equalsName(String otherName) {
        return otherName != null && provider.equals(otherName);
    }

    public String getName() {
        return name;
    }

    public String getProvider() {
        return provider;
    }
}
