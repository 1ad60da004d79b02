/*
 * Holds one rule parameter as Moshi reads it from JSON: name, type string, min and max counts,
 * default value, chosen values and extra data. It also holds transducer and Wi-Fi device lists
 * that callers set through setters; being transient, these are not read from or written to JSON.
 * The chosen values live in values, and getValueItem reads the first entry. initValue fills that
 * list from the default value or the first known device, addRemoveValue toggles entries within
 * maxCount, and isValid checks the first entry against the format its type needs. The type string
 * is parsed lazily into cached enum fields on the first call of a matching getter, and the
 * schedule and cron helpers turn the first value to and from Calendar objects.
 */
package cz.o2.smartbox.common.entity;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.enums.RuleParamSensorTypeEnum;
import cz.o2.smartbox.common.enums.RuleParamTypeEnum;
import cz.o2.smartbox.common.enums.gateway.AlarmTypeEnum;
import cz.o2.smartbox.common.enums.gateway.DimmerTypeEnum;
import cz.o2.smartbox.common.enums.gateway.SensorTypeEnum;
import cz.o2.smartbox.common.room.db.model.DeviceModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.common.utility.CronUtils;
import cz.o2.smartbox.common.utility.ScheduleUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class RuleParamEntity {
    /**
     * Exact length a chosen value must have before getFromToValue uses it instead of defaultValue.
     */
    private static final int FROM_TO_LENGTH = 17;
    @Json(name = "name")
    private String name;
    @Json(name = "paramTypeId")
    private int paramTypeId;
    @Json(name = "minCount")
    private int minCount;
    @Json(name = "maxCount")
    private int maxCount;
    @Json(name = "type")
    private String type;
    @Json(name = "defaultValue")
    private String defaultValue;
    @Json(name = "values")
    private List<String> values;
    @Json(name = "additionalData")
    private RuleAdditionalDataEntity additionalData;

    /**
     * Not part of the JSON form; set by callers through setTransducerModels.
     */
    private transient List<TransducerModel> transducerModels;
    /**
     * Cached by initTypes from the first dot-separated piece of type; it stays null when
     * fromString finds no match, so the lazy getters rerun initTypes on every call in that case.
     */
    private transient RuleParamSensorTypeEnum mRuleParamTypeEnum;
    private transient SensorTypeEnum mSensorTypeEnum;
    private transient AlarmTypeEnum mAlarmTypeEnum;
    private transient DimmerTypeEnum mDimmerTypeEnum;
    private transient List<DeviceModel> wifiDevices;

    /**
     * Splits type on literal dots. The first piece picks the category, and the second piece is
     * parsed as an integer id for the enum of that category. type must be non-null, and a
     * non-numeric second piece makes parseInt throw NumberFormatException.
     */
    private void initTypes() {
        final String[] pieces = type.split("\\.");
        // A type made only of dots splits into zero pieces, because split drops trailing empty
        // strings; this guard skips that case.
        if (pieces.length > 0) {
            mRuleParamTypeEnum = RuleParamSensorTypeEnum.fromString(pieces[0]);
            if (mRuleParamTypeEnum != null && pieces.length > 1) {
                int typeId = Integer.parseInt(pieces[1]);
                // Only the enum of the matched category is set, and any other category leaves all
                // three null.
                switch (mRuleParamTypeEnum) {
                    case ALARM:
                        mAlarmTypeEnum = AlarmTypeEnum.fromInt(typeId);
                        break;
                    case SENSOR:
                        mSensorTypeEnum = SensorTypeEnum.fromInt(typeId);
                        break;
                    case DIMMER:
                        mDimmerTypeEnum = DimmerTypeEnum.fromInt(typeId);
                        break;
                }
            }
        }
    }

    /**
     * Toggles a value: the first equal entry is removed, otherwise the value is appended. With
     * maxCount 2 and values ["a","b"], adding "c" drops "a" and gives ["b","c"]. values must be
     * mutable here, and the singleton lists set by setFromToValue and by the stepper branch of
     * initValue are not.
     */
    public void addRemoveValue(String value) {
        if(values == null) {
            values = new ArrayList<>();
        }
        int index = -1;
        for(int i=0; i<values.size(); i++) {
            if(values.get(i).equals(value)) {
                index = i;
                break;
            }
        }
        if(index >= 0) {
            values.remove(index);
        } else {
            // Eviction happens only when the size equals maxCount exactly, removing the oldest
            // entry first.
            if(values.size() == maxCount) {
                values.remove(0);
            }

            values.add(value);
        }
    }

    /**
     * Compares every field, including the transient device lists and the cached enums. Two
     * entities parsed from the same JSON can therefore differ once one has run initTypes or has
     * devices attached.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RuleParamEntity.class != o.getClass()) return false;
        RuleParamEntity that = (RuleParamEntity) o;
        return paramTypeId == that.paramTypeId &&
                maxCount == that.maxCount &&
                minCount == that.minCount &&
                Objects.equals(type, that.type) &&
                Objects.equals(values, that.values) &&
                Objects.equals(defaultValue, that.defaultValue) &&
                Objects.equals(additionalData, that.additionalData) &&
                Objects.equals(name, that.name) &&
                Objects.equals(transducerModels, that.transducerModels) &&
                mRuleParamTypeEnum == that.mRuleParamTypeEnum &&
                mSensorTypeEnum == that.mSensorTypeEnum &&
                mAlarmTypeEnum == that.mAlarmTypeEnum &&
                mDimmerTypeEnum == that.mDimmerTypeEnum &&
                Objects.equals(wifiDevices, that.wifiDevices);
    }

    public RuleAdditionalDataEntity getAdditionalData() {
        return additionalData;
    }

    public AlarmTypeEnum getAlarmTypeEnum() {
        // initTypes fills the cached fields of the other categories in the same pass.
        if (mAlarmTypeEnum == null) {
            initTypes();
        }
        return mAlarmTypeEnum;
    }

    /**
     * Parses the first value with CronUtils. With no value it returns the current time from
     * Calendar.getInstance.
     */
    public Calendar getCronValue() {
        String value = getValueItem();
        if (value != null) {
            return CronUtils.parse(value);
        } else {
            return Calendar.getInstance();
        }
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public DimmerTypeEnum getDimmerTypeEnum() {
        if (mDimmerTypeEnum == null) {
            initTypes();
        }
        return mDimmerTypeEnum;
    }

    /**
     * Uses the first value only when it is non-empty and exactly FROM_TO_LENGTH characters long.
     * Otherwise it splits defaultValue, which must then be non-null.
     */
    public Pair<Calendar, Calendar> getFromToValue() {
        String value = getValueItem();
        String[] values;

        if (!TextUtils.isEmpty(value) && value.length() == FROM_TO_LENGTH) {
            values = value.split("-");
        } else {
            values = defaultValue.split("-");
        }
        // Only exactly two hyphen-separated pieces give a pair. A value with more or fewer hyphens
        // returns null.
        if (values.length == 2) {
            Calendar from = ScheduleUtils.parseTime(values[0]);
            Calendar to = ScheduleUtils.parseTime(values[1]);

            return new Pair<>(from, to);
        }

        return null;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public String getName() {
        return name;
    }

    public int getParamTypeId() {
        return paramTypeId;
    }

    public RuleParamSensorTypeEnum getRuleParamTypeEnum() {
        if (mRuleParamTypeEnum == null) {
            initTypes();
        }
        return mRuleParamTypeEnum;
    }

    public SensorTypeEnum getSensorTypeEnum() {
        if (mSensorTypeEnum == null) {
            initTypes();
        }
        return mSensorTypeEnum;
    }

    public List<TransducerModel> getTransducerModels() {
        return transducerModels;
    }

    public String getType() {
        return type;
    }

    /**
     * Maps the whole type string, not its dotted pieces, and treats any unrecognized type as
     * TRANSDUCER.
     */
    public RuleParamTypeEnum getTypeEnum() {
        RuleParamTypeEnum ruleParamTypeEnum = RuleParamTypeEnum.fromString(type);

        return ruleParamTypeEnum != null ? ruleParamTypeEnum : RuleParamTypeEnum.TRANSDUCER;
    }

    /**
     * Returns null for both a null and an empty list, so callers cannot tell the two apart.
     */
    public String getValueItem() {
        if (values != null) {
            if (!values.isEmpty()) {
                return values.get(0);
            }
        }

        return null;
    }

    public List<String> getValues() {
        return values;
    }

    public List<DeviceModel> getWifiDevices() {
        return wifiDevices;
    }

    /**
     * Uses the same fields as equals, so the two stay consistent. The hash changes whenever values
     * or a cached enum changes, such as after addRemoveValue or a lazy getter.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, paramTypeId, values, defaultValue, maxCount, minCount, additionalData, name, transducerModels,
                mRuleParamTypeEnum, mSensorTypeEnum, mAlarmTypeEnum, mDimmerTypeEnum, wifiDevices);
    }

    /**
     * Makes sure values holds a starting choice. An empty or null list takes the non-empty
     * default, otherwise the first transducer id, otherwise the first Wi-Fi device id, and
     * otherwise it is left as it was. A non-empty STEPPER list whose first value matches no step
     * is reset to the default or to the first step's value.
     */
    public void initValue() {
        if (values != null) {
            if (values.isEmpty()) {
                if (!TextUtils.isEmpty(defaultValue)) {
                    // Kept in a mutable list so addRemoveValue can change it later.
                    values = new ArrayList<>(Collections.singletonList(defaultValue));
                } else {
                    // Transducers take precedence over Wi-Fi devices; addRemoveValue appends to
                    // the existing empty list.
                    if (transducerModels != null && !transducerModels.isEmpty()) {
                        addRemoveValue(transducerModels.get(0).getId());
                    } else if (wifiDevices != null && !wifiDevices.isEmpty()) {
                        addRemoveValue(wifiDevices.get(0).getId());
                    }
                }
            } else if (getTypeEnum() == RuleParamTypeEnum.STEPPER && additionalData != null && additionalData.getSteps() != null) {
                String value = values.get(0);
                boolean useThis = false;
                for (RuleStepsEntity item : additionalData.getSteps()) {
                    if (Objects.equals(value, item.getValue())) {
                        useThis = true;
                        break;
                    }
                }

                if (!useThis) {
                    if (!TextUtils.isEmpty(defaultValue)) {
                        // This list is immutable, unlike the ones built in the other branches.
                        values = Collections.singletonList(defaultValue);
                    } else {
                        // With an empty defaultValue, the steps list must hold at least one entry
                        // at this point.
                        values = Collections.singletonList(additionalData.getSteps().get(0).getValue());
                    }
                }
            }
        } else if (!TextUtils.isEmpty(defaultValue)) {
            values = new ArrayList<>(Collections.singletonList(defaultValue));
        } else {
            // values is null here, so addRemoveValue creates the list before adding the id.
            if (transducerModels != null && !transducerModels.isEmpty()) {
                addRemoveValue(transducerModels.get(0).getId());
            } else if (wifiDevices != null && !wifiDevices.isEmpty()) {
                addRemoveValue(wifiDevices.get(0).getId());
            }
        }
    }

    /**
     * Fails when there is no non-empty first value. Scheduler types must pass isValidSchedule and
     * CRON must pass isValidCron, while every other type passes once a first value exists.
     */
    public boolean isValid() {
        if (values == null || values.isEmpty() || TextUtils.isEmpty(getValueItem())) {
            return false;
        }

        final RuleParamTypeEnum typeEnum = getTypeEnum();

        if (typeEnum == RuleParamTypeEnum.SCHEDULER_ON_OFF || typeEnum == RuleParamTypeEnum.SCHEDULER_OFF_ON) {
            return ScheduleUtils.isValidSchedule(getValueItem());
        } else if (typeEnum == RuleParamTypeEnum.CRON) {
            return ScheduleUtils.isValidCron(getValueItem());
        }

        return true;
    }

    public void setAdditionalData(RuleAdditionalDataEntity additionalData) {
        this.additionalData = additionalData;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Replaces all values with a single "from-to" string built with ScheduleUtils.formatTime.
     * getFromToValue reads it back only if the result is FROM_TO_LENGTH characters long.
     */
    public void setFromToValue(Pair<Calendar, Calendar> fromToValue) {
        values = Collections.singletonList(
                String.format(
                        "%s-%s",
                        ScheduleUtils.formatTime(fromToValue.first),
                        ScheduleUtils.formatTime(fromToValue.second)
                )
        );
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParamTypeId(int paramTypeId) {
        this.paramTypeId = paramTypeId;
    }

    public void setTransducerModels(List<TransducerModel> transducerModels) {
        this.transducerModels = transducerModels;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setWifiDevices(List<DeviceModel> wifiDevices) {
        this.wifiDevices = wifiDevices;
    }
}
