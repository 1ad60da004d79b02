/*
 * Moshi model whose "status" object is decoded as a map from each key to a
 * SmartWifiExceptionParameterEntity; the map is null when the key is absent.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.Map;

public class ListSmartWifiExceptionResponseEntity {

    // WIFI Smart Steering
    @Json(name = "status")
    private Map<String, SmartWifiExceptionParameterEntity> mExceptionMap;

    public Map<String, SmartWifiExceptionParameterEntity> getExceptionMap() {
        return mExceptionMap;
    }

    public void setExceptionMap(Map<String, SmartWifiExceptionParameterEntity> exceptionMap) {
        mExceptionMap = exceptionMap;
    }
}
