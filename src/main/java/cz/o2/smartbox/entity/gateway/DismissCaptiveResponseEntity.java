/*
 * Maps a reply whose result key is read into a GetOnboardingResponseEntity; it does not inherit
 * the gateway error fields.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class DismissCaptiveResponseEntity {

    @Json(name = "result")
    private GetOnboardingResponseEntity result;

    public GetOnboardingResponseEntity getResult() {
        return result;
    }

    public void setResult(GetOnboardingResponseEntity result) {
        this.result = result;
    }
}
