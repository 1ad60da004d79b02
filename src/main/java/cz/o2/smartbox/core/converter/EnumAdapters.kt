/*
 * Moshi adapter methods that map app enums to the primitive values used in JSON. When this object
 * is added to a Moshi builder, each @ToJson method writes its type through one field (id, name,
 * value, provider, type, customName or toString). The @FromJson method for the same type reads
 * that value back through the enum's own lookup, so each pair must agree on that field. Int-coded
 * gateway types write -1 for null. Gateway model types fall back to SMARTBOX_V1 instead of
 * throwing when a lookup fails.
 */
package cz.o2.smartbox.core.converter

import androidx.annotation.Keep

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.db.model.DeviceToPairType
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.core.enums.DisplayTempUsage
import cz.o2.smartbox.core.enums.EventSuperType
import cz.o2.smartbox.core.enums.EventType
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.GwDeviceType
import cz.o2.smartbox.core.enums.gateway.AlarmType
import cz.o2.smartbox.core.enums.gateway.DimmerType
import cz.o2.smartbox.core.enums.gateway.DisplayCalendar
import cz.o2.smartbox.core.enums.gateway.DisplayFace
import cz.o2.smartbox.core.enums.gateway.LockType
import cz.o2.smartbox.core.enums.gateway.LteBackupStatus
import cz.o2.smartbox.core.enums.gateway.MeterSubtype
import cz.o2.smartbox.core.enums.gateway.MeterType
import cz.o2.smartbox.core.enums.gateway.O2TvMode
import cz.o2.smartbox.core.enums.gateway.OnOffType
import cz.o2.smartbox.core.enums.gateway.OnboardingState
import cz.o2.smartbox.core.enums.gateway.SensorType
import cz.o2.smartbox.core.enums.gateway.TransducerType
import cz.o2.smartbox.core.enums.gateway.ZWaveMode

object EnumAdapters {
    @ToJson
    fun gwDeviceTypeEnumToJson(gwDeviceType: GwDeviceType?): String? {
        // A missing type, or a type without an id, is written as an empty string rather than JSON
        // null.
        return if (gwDeviceType == null || gwDeviceType.id == null) {
            ""
        } else gwDeviceType.id
    }

    @FromJson
    fun gwDeviceTypeEnumFromJson(value: String): GwDeviceType? {
        return GwDeviceType.fromString(value)
    }

    @ToJson
    fun eventTypeEnumToJson(eventType: EventType?): String? {
        // Uses the enum constant name, which eventTypeEnumFromJson passes to EventType.fromString.
        return if (eventType == null) null else eventType.name
    }

    @FromJson
    fun eventTypeEnumFromJson(name: String): EventType? {
        return EventType.fromString(name)
    }

    @ToJson
    fun eventSuperTypeEnumToJson(eventSuperType: EventSuperType?): String? {
        return if (eventSuperType == null) null else eventSuperType.name
    }

    @FromJson
    fun eventSuperTypeEnumFromJson(name: String): EventSuperType? {
        return EventSuperType.fromString(name)
    }

    @ToJson
    fun lockTypeEnumToJson(typeEnum: LockType?): Int {
        // -1 is the null marker for every Int-coded type in this object.
        return if (typeEnum == null) -1 else typeEnum.id
    }

    @FromJson
    fun lockTypeEnumFromJson(value: Int): LockType? {
        // Only this reader turns -1 back into null itself; the other Int readers pass -1 to their
        // type's fromInt. For example, a null MeterType is written as -1 and read back through
        // MeterType.fromInt(-1).
        return if (value == -1) null else LockType.fromInt(value)
    }

    @ToJson
    fun meterTypeEnumToJson(typeEnum: MeterType?): Int {
        return if (typeEnum == null) -1 else typeEnum.id
    }

    @FromJson
    fun meterTypeEnumFromJson(value: Int): MeterType? {
        return MeterType.fromInt(value)
    }

    @ToJson
    fun onOffTypeEnumToJson(typeEnum: OnOffType?): Int {
        return if (typeEnum == null) -1 else typeEnum.id
    }

    @FromJson
    fun onOffTypeEnumFromJson(value: Int): OnOffType? {
        return OnOffType.fromInt(value)
    }

    @ToJson
    fun dimmerTypeEnumToJson(typeEnum: DimmerType?): Int {
        return if (typeEnum == null) -1 else typeEnum.id
    }

    @FromJson
    fun dimmerTypeEnumFromJson(value: Int): DimmerType? {
        return DimmerType.fromInt(value)
    }

    @ToJson
    fun sensorTypeEnumToJson(typeEnum: SensorType?): Int {
        return if (typeEnum == null) -1 else typeEnum.id
    }

    @FromJson
    fun sensorTypeEnumFromJson(value: Int): SensorType? {
        return SensorType.fromInt(value)
    }

    @ToJson
    fun alarmTypeEnumToJson(typeEnum: AlarmType?): Int {
        return if (typeEnum == null) -1 else typeEnum.id
    }

    @FromJson
    fun alarmTypeEnumFromJson(value: Int): AlarmType? {
        return AlarmType.fromInt(value)
    }

    @ToJson
    fun meterSubTypeEnumToJson(typeEnum: MeterSubtype?): Int {
        return if (typeEnum == null) -1 else typeEnum.id
    }

    @FromJson
    fun meterSubTypeEnumFromJson(value: Int): MeterSubtype? {
        return MeterSubtype.fromInt(value)
    }

    @ToJson
    fun transducerTypeToJson(typeEnum: TransducerType?): String? {
        return typeEnum?.id
    }

    @FromJson
    fun transducerTypeFromJson(value: String?): TransducerType? {
        // Unlike the other String readers, this one takes a nullable value and returns null
        // without calling fromId.
        return if (value == null) null else TransducerType.fromId(value)
    }

    @ToJson
    fun stringFromBoxIcon(boxIconType: BoxIconType?): String? {
        return boxIconType?.id
    }

    @FromJson
    fun boxIconFromJson(json: String): BoxIconType {
        return BoxIconType.fromId(json)
    }

    @ToJson
    fun stringFromGatewayModelType(typeEnum: GatewayModelType?): String? {
        return typeEnum?.name
    }

    @FromJson
    @Keep
    fun gatewayModelTypeFromJson(type: String): GatewayModelType {
        // Any exception from fromName, such as one for an unrecognized model name, yields
        // SMARTBOX_V1 instead of failing the whole parse.
        return try {
            GatewayModelType.fromName(type)
        } catch (e: Exception) {
            GatewayModelType.SMARTBOX_V1
        }
    }

    /**
     * This method is not annotated, so Moshi never calls it; it looks up the enum constant name
     * with valueOf rather than fromName.
     */
    fun gatewayModelTypeFromString(type: String?): GatewayModelType {
        return try {
            // A null type fails the !! check and, like a name with no matching constant, falls
            // back to SMARTBOX_V1. For example, "UNKNOWN" makes valueOf throw
            // IllegalArgumentException and yields SMARTBOX_V1.
            GatewayModelType.valueOf(type!!)
        } catch (e: Exception) {
            GatewayModelType.SMARTBOX_V1
        }
    }

    @ToJson
    fun stringFromAuthProvider(authProvider: AuthProvider?): String? {
        // Written as the provider text of AuthProvider, which authProviderFromJson passes to
        // fromName.
        return authProvider?.provider
    }

    @FromJson
    fun authProviderFromJson(json: String): AuthProvider? {
        return AuthProvider.fromName(json)
    }

    @ToJson
    fun stringFromDeviceToPairType(deviceToPairType: DeviceToPairType?): String? {
        // Written with toString, so deviceToPairTypeFromJson must accept whatever
        // DeviceToPairType.toString produces.
        return deviceToPairType?.toString()
    }

    @FromJson
    fun deviceToPairTypeFromJson(json: String): DeviceToPairType {
        return DeviceToPairType.fromString(json)
    }

    @ToJson
    fun stringFromDisplayFace(displayFace: DisplayFace?): String? {
        return displayFace?.id
    }

    @FromJson
    fun displayFaceFromJson(json: String): DisplayFace? {
        return DisplayFace.fromId(json)
    }

    @ToJson
    fun stringFromO2TvMode(o2TvMode: O2TvMode?): String? {
        // O2TvMode and ZWaveMode are both written through value, while their readers look them up
        // with fromId and fromString respectively.
        return o2TvMode?.value
    }

    @FromJson
    fun O2TvModeFromJson(json: String): O2TvMode? {
        return O2TvMode.fromId(json)
    }

    @ToJson
    fun stringFromDisplayCalendar(displayCalendar: DisplayCalendar?): String? {
        return displayCalendar?.id
    }

    @FromJson
    fun displayCalendarFromJson(json: String): DisplayCalendar? {
        return DisplayCalendar.fromId(json)
    }

    @ToJson
    fun stringFromDisplayTempUsage(displayTempUsage: DisplayTempUsage?): String? {
        return displayTempUsage?.type
    }

    @FromJson
    fun displayTempUsageFromJson(json: String): DisplayTempUsage {
        return DisplayTempUsage.fromId(json)
    }

    @ToJson
    fun stringFromOnboardingEnum(onboardingState: OnboardingState?): String? {
        // Written via customName rather than the constant name, so onboardingEnumFromJson receives
        // the customName text.
        return onboardingState?.customName
    }

    @FromJson
    fun onboardingEnumFromJson(json: String): OnboardingState {
        return OnboardingState.fromName(json)
    }

    @ToJson
    fun stringFromLteBackupStatus(lteBackupStatus: LteBackupStatus?): String? {
        return lteBackupStatus?.id
    }

    @FromJson
    fun lteBackupStatusFromJson(json: String): LteBackupStatus {
        return LteBackupStatus.fromId(json)
    }

    @ToJson
    fun stringFromZWaveMode(zWaveMode: ZWaveMode?): String? {
        return zWaveMode?.value
    }

    @FromJson
    fun zWaveModeFromJson(json: String): ZWaveMode {
        return ZWaveMode.fromString(json)
    }
}
