/*
 * Request body for phone confirmation. It sends an auth token, the provider that issued it, and a
 * two-factor token, under snake_case JSON keys.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.enums.AuthProviderEnum;

public class ConfirmPhoneRequestEntity {
    @Json(name = "auth_token") private String authToken;
    /**
     * Serialized through the AuthProviderEnum mapping, so the provider must be one of that enum's
     * constants.
     */
    @Json(name = "auth_provider") private AuthProviderEnum authProvider;
    @Json(name = "token_2fa") private String token2fa;

    /**
     * Sets all three values at once; Moshi writes whatever is passed, including nulls.
     */
    public ConfirmPhoneRequestEntity(String authToken, AuthProviderEnum authProvider, String token2fa) {
        this.authToken = authToken;
        this.authProvider = authProvider;
        this.token2fa = token2fa;
    }

    public AuthProviderEnum getAuthProvider() {
        return authProvider;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getToken2fa() {
        return token2fa;
    }

    public void setAuthProvider(AuthProviderEnum authProvider) {
        this.authProvider = authProvider;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setToken2fa(String token2fa) {
        this.token2fa = token2fa;
    }
}
