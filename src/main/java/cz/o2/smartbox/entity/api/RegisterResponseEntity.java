/*
 * Decodes the reply to a registration: app and user ids, a certificate string, a phone number, a
 * totp secret, and result lists under the JSON keys "200" and "500" holding RegisterResultEntity
 * entries.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import java.util.List;

public class RegisterResponseEntity {

    @Json(name = "app_id")
    private String appId;

    @Json(name = "certificate")
    private String certificate;

    /**
     * Moshi treats "200" and "500" as ordinary object keys, so either list is null when the
     * response leaves its key out.
     */
    @Json(name = "200")
    private List<RegisterResultEntity> successRegisterList;

    @Json(name = "500")
    private List<RegisterResultEntity> errorRegisterList;

    @Json(name = "phone_number")
    private String phoneNumber;

    /**
     * This class neither parses nor validates the certificate or the totp secret; it only holds
     * the strings.
     */
    @Json(name = "totp_secret")
    private String totpSecret;

    /**
     * Ids are plain strings, so no numeric range applies; null when the key is missing.
     */
    @Json(name = "user_id")
    private String userId;

    public String getAppId() {
        return appId;
    }

    public String getCertificate() {
        return certificate;
    }

    public List<RegisterResultEntity> getErrorRegisterList() {
        return errorRegisterList;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<RegisterResultEntity> getSuccessRegisterList() {
        return successRegisterList;
    }

    public String getTotpSecret() {
        return totpSecret;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setErrorRegisterList(List<RegisterResultEntity> errorRegisterList) {
        this.errorRegisterList = errorRegisterList;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSuccessRegisterList(List<RegisterResultEntity> successRegisterList) {
        this.successRegisterList = successRegisterList;
    }

    public void setTotpSecret(String totpSecret) {
        this.totpSecret = totpSecret;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
