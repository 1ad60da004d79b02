/*
 * Request body for changing the phone number; Moshi writes the number as "phone_number" and the
 * channel as "delivery_method".
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class UpdatePhoneNumberRequestEntity {
    @Json(name = "phone_number") private String number;
    @Json(name = "delivery_method") private String deliveryMethod = "sms";

    /**
     * Sets both fields, so the "sms" initializer above is replaced by whatever deliveryMethod is
     * passed, null included.
     */
    public UpdatePhoneNumberRequestEntity(String number, String deliveryMethod) {
        this.number = number;
        this.deliveryMethod = deliveryMethod;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getNumber() {
        return number;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
