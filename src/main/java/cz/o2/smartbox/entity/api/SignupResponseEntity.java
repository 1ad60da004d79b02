/*
 * Decodes a signup reply giving the delivery method and phone number, read by Moshi from
 * delivery_method and phone_number; the method is a free string that can be compared with
 * SignupRequestEntity's METHOD_ constants.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class SignupResponseEntity {

    @Json(name = "delivery_method")
    private String deliveryMethod;

    @Json(name = "phone_number")
    private String phoneNumber;

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
