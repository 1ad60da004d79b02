/*
 * Converts the app's enums to and from JSON values for Moshi. Each @FromJson method passes an int
 * or String read from JSON to that enum's own lookup, and each @ToJson method writes back the
 * enum's id, state or name. A null enum is written as a value that differs by type: -1 for most
 * int-backed enums, 0 for EventTypeEnum, an empty string for GwDeviceTypeEnum and
 * TransducerTypeEnum, and null for GatewayModelType and LockStateEnum. Only the gateway model
 * readers catch exceptions, falling back to SMARTBOX_V1.
 */
package cz.o2.smartbox.common.utility;

import androidx.annotation.Keep;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import cz.o2.smartbox.common.enums.EventTypeEnum;
import cz.o2.smartbox.common.enums.GatewayModelType;
import cz.o2.smartbox.common.enums.GwDeviceTypeEnum;
import cz.o2.smartbox.common.enums.PackageTypeEnum;
import cz.o2.smartbox.common.enums.TransducerTypeEnum;
import cz.o2.smartbox.common.enums.gateway.AlarmTypeEnum;
import cz.o2.smartbox.common.enums.gateway.DimmerTypeEnum;
import cz.o2.smartbox.common.enums.gateway.LockStateEnum;
import cz.o2.smartbox.common.enums.gateway.LockTypeEnum;
import cz.o2.smartbox.common.enums.gateway.MeterTypeEnum;
import cz.o2.smartbox.common.enums.gateway.OnOffTypeEnum;
import cz.o2.smartbox.common.enums.gateway.SensorTypeEnum;

public class IntEnumAdapter {


    /**
     * Enum.valueOf needs the exact constant name and throws on a null or unknown value. Any such
     * exception yields SMARTBOX_V1, so this method never returns null.
     */
    public static GatewayModelType parseGatewayModelType(String value) {
        try {
            return GatewayModelType.valueOf(value);
        } catch (Exception e) {
            return GatewayModelType.SMARTBOX_V1;
        }
    }

    @FromJson
    @Keep
    public static GatewayModelType gatewayModelTypeFromJson(String value) {
        try {
            return GatewayModelType.fromName(value);
        } catch (Exception e) {
            return GatewayModelType.SMARTBOX_V1;
        }
    }

    @ToJson
    public static String stringFromGatewayModelType(GatewayModelType modelType) {
        // Writes the constant name, which parseGatewayModelType reads back through valueOf. A null
        // model becomes JSON null.
        if (modelType != null) return modelType.name();
        return null;
    }
    @FromJson
    public AlarmTypeEnum AlarmTypeEnumFromJson(int value){
        return AlarmTypeEnum.fromInt(value);
    }

    @ToJson
    public int AlarmTypeEnumToJson(AlarmTypeEnum ate) {
        // -1 stands in for a missing alarm type, because an int return cannot carry null.
        if (ate == null) return -1;
        return ate.getId();
    }

    @FromJson
    public DimmerTypeEnum DimmerTypeEnumFromJson(int value){
        return DimmerTypeEnum.fromInt(value);
    }
    @ToJson
    public int DimmerTypeEnumToJson(DimmerTypeEnum dte) {
        if (dte == null) return -1;
        return dte.getId();
    }
    @FromJson
    public EventTypeEnum EventTypeEnumFromJson(int value){
        return EventTypeEnum.fromInt(value);
    }
    @ToJson
    public int EventTypeEnumToJson(EventTypeEnum ete) {
        // A null maps to 0 here, not -1 as in the other int-backed converters, so it is read back
        // as fromInt(0).
        if (ete == null) return 0;
        return ete.getId();
    }

    @FromJson
    public GwDeviceTypeEnum GwDeviceTypeEnumFromJson(String value){
        return GwDeviceTypeEnum.fromString(value);
    }
    @ToJson
    public String GwDeviceTypeEnumToJson(GwDeviceTypeEnum gdte) {
        // A null device type is written as an empty string rather than JSON null.
        if (gdte == null) return "";
        return gdte.getId();
    }

    @FromJson
    public LockStateEnum LockStateEnumFromJson(String value){
        return LockStateEnum.fromString(value);
    }

    @ToJson
    public String LockStateEnumToJson(LockStateEnum lse) {
        // The wire value is getState rather than an id, and a null lock state stays JSON null.
        if (lse == null) return null;
        return lse.getState();
    }

    @FromJson
    public LockTypeEnum LockTypeEnumFromJson(int value){
        return LockTypeEnum.fromInt(value);
    }

    @ToJson
    public int LockTypeEnumToJson(LockTypeEnum lte) {
        if (lte == null) return -1;
        return lte.getId();
    }

    @FromJson
    public MeterTypeEnum MeterTypeEnumFromJson(int value){
        return MeterTypeEnum.fromInt(value);
    }

    @ToJson
    public int MeterTypeEnumToJson(MeterTypeEnum mte) {
        if (mte == null) return -1;
        return mte.getId();
    }
    @FromJson
    public OnOffTypeEnum OnOffTypeEnumFromJson(int value){
        return OnOffTypeEnum.fromInt(value);
    }
    @ToJson
    public int OnOffTypeEnumToJson(OnOffTypeEnum oote) {
        if (oote == null) return -1;
        return oote.getId();
    }
    @FromJson
    public PackageTypeEnum PackageTypeEnumFromJson(int value){
        return PackageTypeEnum.fromInt(value);
    }
    @ToJson
    public int PackageTypeEnumToJson(PackageTypeEnum pte) {
        if (pte == null) return -1;
        return pte.getId();
    }
    @FromJson
    public SensorTypeEnum SensorTypeEnumFromJson(int value){
        return SensorTypeEnum.fromInt(value);
    }
    @ToJson
    public int SensorTypeEnumToJson(SensorTypeEnum ste) {
        if (ste == null) return -1;
        return ste.getId();
    }
    @FromJson
    public TransducerTypeEnum TransducerTypeEnumFromJson(String value){
        return TransducerTypeEnum.fromString(value);
    }
    @ToJson
    public String TransducerTypeEnumToJson(TransducerTypeEnum tte) {
        // As with GwDeviceTypeEnum, a null becomes an empty string instead of JSON null.
        if (tte == null) return "";
        return tte.getId();
    }

}
