/*
 * Pairs a transducer key with a TempSensorUse value, sent under the JSON keys "key" and "use". How
 * the enum value is written depends on the serializer used by the Screen addSensor request that
 * builds this object.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.enums.TempSensorUse;

public class SetDisplayTempSensorParameterEntity {

    @Json(name = "key")
    private String mTransducer;
    @Json(name = "use")
    private TempSensorUse mTempEnum;

    public SetDisplayTempSensorParameterEntity(String transducer, TempSensorUse tempEnum) {
        mTransducer = transducer;
        mTempEnum = tempEnum;
    }

    public TempSensorUse getTempEnum() {
        return mTempEnum;
    }

    public String getTransducer() {
        return mTransducer;
    }

    public void setTempEnum(TempSensorUse mTempEnum) {
        this.mTempEnum = mTempEnum;
    }

    public void setTransducer(String mTransducer) {
        this.mTransducer = mTransducer;
    }
}
