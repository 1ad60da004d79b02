/*
 * Common envelope of gateway replies, extended by AccessPointResponseEntity and
 * GetBrightnessResponseEntity: an int error code, a list of ZwaveErrorEntity items and a result
 * typed as GetWanModeListResponseEntity's ResultEntity.
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.entity.gateway.GetWanModeListResponseEntity.ResultEntity;

import com.squareup.moshi.Json;

import java.util.List;

public class BaseGatewayResponseEntity {

    /**
     * Starts at 0 and keeps that value until a reply sets it.
     */
    @Json(name = "error")
    private int error = 0;

    @Json(name = "errors")
    private List<ZwaveErrorEntity> errors;

    @Json(name = "result")
    private ResultEntity result;

    public int getError() {
        return error;
    }

    public List<ZwaveErrorEntity> getErrors() {
        return errors;
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setErrors(List<ZwaveErrorEntity> errors) {
        this.errors = errors;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }
}
