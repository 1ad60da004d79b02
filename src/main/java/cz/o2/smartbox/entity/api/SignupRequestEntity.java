/*
 * Request body for starting a signup: auth provider, session and token, a delivery method, device
 * id, locale and phone number, written by Moshi under snake_case @Json keys. The public constants
 * hold the delivery method strings sms, voice and totp for use with setDeliveryMethod.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.enums.AuthProviderEnum;

public class SignupRequestEntity {

    /**
     * Moshi does not serialize static fields, so these constants never appear in the JSON body.
     */
    public static final String METHOD_SMS = "sms";
    public static final String METHOD_VOICE = "voice";
    public static final String METHOD_TOTP = "totp";

    /**
     * Written through AuthProviderEnum's own JSON mapping; null if never set.
     */
    @Json(name = "auth_provider")
    private AuthProviderEnum authProvider;

    @Json(name = "auth_session")
    private String authSession;

    @Json(name = "auth_token")
    private String authToken;

    /**
     * A plain String rather than an enum, so setDeliveryMethod accepts any value; nothing here
     * checks it against the METHOD_ constants.
     */
    @Json(name = "delivery_method")
    private String deliveryMethod;

    @Json(name = "device_id")
    private String deviceId;

    @Json(name = "locale")
    private String locale;

    @Json(name = "phone_number")
    private String phoneNumber;

    public AuthProviderEnum getAuthProvider() {
        return authProvider;
    }

    public String getAuthSession() {
        return authSession;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLocale() {
        return locale;
    }

    public String getPhoneNumber() {
        return phoneNumber;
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

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
