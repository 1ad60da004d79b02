/*
 * Request body for registering a device: auth provider, session and token, a csr string, device
 * details, an fcm token, locale, a token2fa value and a phone flag, each written by Moshi under
 * its snake_case @Json key. It is filled through setters only, so any field never set stays null,
 * or false for the phone flag.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.enums.AuthProviderEnum;

public class RegisterEntity {

    @Json(name = "auth_provider")
    private AuthProviderEnum authProvider;

    @Json(name = "auth_session")
    private String authSession;

    @Json(name = "auth_token")
    private String authToken;

    /**
     * Held and sent as given; this class neither builds nor checks the csr value.
     */
    @Json(name = "csr")
    private String csr;

    @Json(name = "device_id")
    private String deviceId;

    @Json(name = "fcm_token")
    private String fcmToken;

    @Json(name = "locale")
    private String locale;

    @Json(name = "model")
    private String model;

    @Json(name = "name")
    private String name;

    /**
     * Primitive, so it has no null state and stays false until setPhone is called.
     */
    @Json(name = "is_phone")
    private boolean isPhone;

    @Json(name = "token_2fa")
    private String token2fa;

    @Json(name = "vendor")
    private String vendor;

    public AuthProviderEnum getAuthProvider() {
        return authProvider;
    }

    public String getAuthSession() {
        return authSession;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getCsr() {
        return csr;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getLocale() {
        return locale;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getToken2fa() {
        return token2fa;
    }

    public String getVendor() {
        return vendor;
    }

    public boolean isPhone() {
        return isPhone;
    }

    public void setAuthProvider(AuthProviderEnum authProvider) {
        this.authProvider = authProvider;
    }

    public void setAuthSession(String authSession) {
        this.authSession = authSession;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setCsr(String csr) {
        this.csr = csr;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Assigns without this., which works because the parameter is named phone rather than isPhone.
     */
    public void setPhone(boolean phone) {
        isPhone = phone;
    }

    public void setToken2fa(String token2fa) {
        this.token2fa = token2fa;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
