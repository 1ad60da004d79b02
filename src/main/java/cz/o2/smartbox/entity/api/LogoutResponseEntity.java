/*
 * Decodes a logout response whose results are grouped under the JSON keys "200" and "500", each a
 * list of LogoutResultEntity entries.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import java.util.List;

public class LogoutResponseEntity {

    @Json(name = "200")
    private List<LogoutResultEntity> successList;

    @Json(name = "500")
    private List<LogoutResultEntity> errorList;

    public List<LogoutResultEntity> getErrorList() {
        return errorList;
    }

    public List<LogoutResultEntity> getSuccessList() {
        return successList;
    }

    public void setErrorList(List<LogoutResultEntity> errorList) {
        this.errorList = errorList;
    }

    public void setSuccessList(List<LogoutResultEntity> successList) {
        this.successList = successList;
    }
}
