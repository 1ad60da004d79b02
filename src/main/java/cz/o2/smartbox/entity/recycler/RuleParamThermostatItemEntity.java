/*
 * Holds a two-temperature thermostat schedule for a rule parameter, made of a hot and a cold
 * setpoint plus a list of schedule entries. It keeps the parameter's value in step with that
 * schedule. The constructor applies default temperatures, then parses the parameter's first value
 * for the schedule and both temperatures. It then narrows the allowed range using the dimmers of
 * already-added transducers. Later changes come from the half-degree on* methods or from onChange
 * with a new schedule. Each goes through setHotTemp, setColdTemp or onChange, which update the
 * observable display fields and call invokeChange. invokeChange rebuilds the value string through
 * getValue and stores it as the parameter's single value.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.entity.RuleParamEntity;
import cz.o2.smartbox.common.room.db.model.DimmerModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.common.utility.RxUtils;
import cz.o2.smartbox.entity.ParsedThermostatScheduleEntity;
import cz.o2.smartbox.entity.ScheduleEntity;
import cz.o2.smartbox.interfaces.DiffItem;
import cz.o2.smartbox.interfaces.ScheduleChangeListener2;
import cz.o2.smartbox.utility.DeviceUtils;
import cz.o2.smartbox.utility.TemperatureUtils;
import cz.o2.smartbox.utility.ErrorConsumer;
import cz.o2.smartbox.view.ScheduleGroupView;

import e.a.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class RuleParamThermostatItemEntity implements DiffItem, ScheduleChangeListener2 {

    /**
     * Defaults for the two setpoints and the allowed range; initMinMax can only raise the minimum
     * and lower the maximum from these.
     */
    private float mHotTemp = 22F;
    private float mColdTemp = 18F;
    private float mMinTemp = 4F;
    private float mMaxTemp = 28F;

    /**
     * Show only the whole-degree part; the decimal flags are true when a fraction exists, so 21.5
     * shows "21" with its flag set.
     */
    private ObservableField<String> mHotTempValue = new ObservableField<>();
    private ObservableField<String> mColdTempValue = new ObservableField<>();
    private ObservableBoolean mDecimalHotTemp = new ObservableBoolean(false);
    private ObservableBoolean mDecimalColdTemp = new ObservableBoolean(false);
    private ObservableInt mHotColor = new ObservableInt(0);
    private ObservableInt mColdColor = new ObservableInt(0);
    private RuleParamEntity mRuleParamModel;
    /**
     * Null until a value is parsed or onChange supplies a schedule; getThermostatSchedule creates
     * an empty list on first use.
     */
    private List<ScheduleEntity> mThermostatSchedule;

    public RuleParamThermostatItemEntity(RuleParamEntity item, List<TransducerModel> alreadyAdded) {
        setHotTemp(mHotTemp);
        setColdTemp(mColdTemp);
        if (item.getValues() != null && !item.getValues().isEmpty()) {
            // Only the first of the parameter's values is parsed.
            ParsedThermostatScheduleEntity entity = DeviceUtils.parseThermostatSchedule(item.getValues().get(0));
            mThermostatSchedule = entity.getEntities();

            // Parsed temperatures are applied only when hot is above cold; otherwise the defaults
            // of 22 and 18 stay.
            if (entity.getHotTemp() > entity.getColdTemp()) {
                // Example: parsed hot 18 and cold 16 against default cold 18, so this call is
                // rejected, cold becomes 16, and the repeated call then sets hot to 18.
                setHotTemp(entity.getHotTemp());
                setColdTemp(entity.getColdTemp());
                // Hot is set again in case it equalled the default cold value on the first call.
                setHotTemp(entity.getHotTemp());
            }
        }
        mRuleParamModel = item;

        // Runs after the setpoints are applied, so the constructor checks them against the default
        // range of 4 to 28, not the narrowed one.
        initMinMax(alreadyAdded);

        mHotColor.set(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.globalOrangeNew));
        mColdColor.set(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.bluePrimary));
    }

    /**
     * Get color int for temperature
     *
     * @param temp temperature for get color
     * @return color
     */
    private int getColorForTemperature(float temp) {
        // Delegates to TemperatureUtils using the current narrowed range as the colour scale.
        return TemperatureUtils.getColorForTemperature(ProjectApplication.getInstance(), temp, mMinTemp, mMaxTemp);
    }

    /**
     * Each dimmer's raw min and max are divided by its divisor, and the range keeps the tightest
     * bounds: a dimmer min of 50 with divisor 10 gives 5.0, which raises mMinTemp from 4 to 5.
     */
    private void initMinMax(List<TransducerModel> alreadyAdded) {
        if (alreadyAdded == null) {
            return;
        }

        for (TransducerModel model : alreadyAdded) {
            if (model.getDimmers() != null) {
                for (DimmerModel dimmerModel : model.getDimmers()) {
                    float minTemp = (float) dimmerModel.getMinValue() / dimmerModel.getDivisor();
                    float maxTemp = (float) dimmerModel.getMaxValue() / dimmerModel.getDivisor();
                    mMinTemp = Math.max(mMinTemp, minTemp);
                    mMaxTemp = Math.min(mMaxTemp, maxTemp);
                }
            }
        }
    }

    private void invokeChange() {
        // Passes getValue to RxUtils.subscribe; the resulting string becomes the parameter's
        // single value, and errors go to an ErrorConsumer.
        RxUtils.subscribe(s.b(this::getValue), value -> mRuleParamModel.setValues(Collections.singletonList(value)), new ErrorConsumer());
    }

    private void setColdTemp(float coldTemp) {
        // Rejects a value equal to hot or below the minimum. With half-degree steps from a state
        // where cold is below hot, the equality check keeps cold under hot: with cold 21.5 and hot
        // 22, a raise to 22 is rejected.
        if (coldTemp == mHotTemp || coldTemp < mMinTemp) {
            return;
        }

        mColdTemp = coldTemp;
        mColdTempValue.set(String.valueOf((int) mColdTemp));
        setDecimalColdTemp();
        invokeChange();
    }

    private void setDecimalColdTemp() {
        int decimalTemp = (int) mColdTemp;
        // Fraction of a degree scaled by ten, such as 18.5 giving 5; any non-zero fraction sets
        // the flag.
        float differenceInt = (mColdTemp - decimalTemp) * 10F;

        if (differenceInt != 0) {
            mDecimalColdTemp.set(true);
        } else {
            mDecimalColdTemp.set(false);
        }
    }

    private void setDecimalHotTemp() {
        int decimalTemp = (int) mHotTemp;
        float differenceInt = (mHotTemp - (float) decimalTemp) * 10F;

        if (differenceInt != 0) {
            mDecimalHotTemp.set(true);
        } else {
            mDecimalHotTemp.set(false);
        }
    }

    private void setHotTemp(float hotTemp) {
        // Mirrors setColdTemp: rejects a value equal to cold or above the maximum.
        if (hotTemp == mColdTemp || hotTemp > mMaxTemp) {
            return;
        }
        mHotTemp = hotTemp;
        // Truncates toward zero, so 22.5 is shown as "22" and the decimal flag carries the half.
        mHotTempValue.set(String.valueOf((int) mHotTemp));
        setDecimalHotTemp();
        invokeChange();
    }

    public ObservableInt getColdColor() {
        return mColdColor;
    }

    public ObservableField<String> getColdTempValue() {
        return mColdTempValue;
    }

    public ObservableBoolean getDecimalColdTemp() {
        return mDecimalColdTemp;
    }

    public ObservableBoolean getDecimalHotTemp() {
        return mDecimalHotTemp;
    }

    public ObservableInt getHotColor() {
        return mHotColor;
    }

    public ObservableField<String> getHotTempValue() {
        return mHotTempValue;
    }

    /**
     * Get schedule items for thermostat. Schedule divide two temperatures
     *
     * @return list of schedule items, if not initialized, an empty list is created
     */
    public List<ScheduleEntity> getThermostatSchedule() {
        // Returns the stored list itself, so a caller's edits to it are included in later getValue
        // results.
        if (mThermostatSchedule == null) {
            mThermostatSchedule = new ArrayList<>();
        }
        return mThermostatSchedule;
    }

    /**
     * Get raw value processes from schedule
     *
     * @return String that describe schedule item
     */
    public String getValue() {
        // Combines the current schedule, which may still be null, with both setpoints into one
        // value string.
        return DeviceUtils.createThermostatScheduleValue(mThermostatSchedule, mColdTemp, mHotTemp);
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        if (newItem == null || RuleParamThermostatItemEntity.class != newItem.getClass()) {
            return false;
        }
        RuleParamThermostatItemEntity that = (RuleParamThermostatItemEntity) newItem;
        // Both diff checks compare only the wrapped rule parameter.
        return Objects.equals(mRuleParamModel, that.mRuleParamModel);
    }

    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem) {
            return true;
        }
        if (newItem == null || RuleParamThermostatItemEntity.class != newItem.getClass()) {
            return false;
        }
        RuleParamThermostatItemEntity that = (RuleParamThermostatItemEntity) newItem;
        return Objects.equals(mRuleParamModel, that.mRuleParamModel);
    }

    @Override
    public void onChange(ScheduleGroupView group) {
        // Replaces the whole schedule with the group's current one and republishes the value.
        mThermostatSchedule = group.getSchedule();
        invokeChange();
    }

    public void onColdDecrease() {
        // Each button moves a setpoint by half a degree; the setter may reject the step, leaving
        // all fields unchanged.
        setColdTemp(mColdTemp - 0.5F);
    }

    public void onColdIncrease() {
        setColdTemp(mColdTemp + 0.5F);
    }

    public void onHotDecrease() {
        setHotTemp(mHotTemp - 0.5F);
    }

    public void onHotIncrease() {
        setHotTemp(mHotTemp + 0.5F);
    }
}
