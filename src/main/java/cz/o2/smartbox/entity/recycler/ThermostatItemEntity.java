/*
 * Presents one dimmer channel of a thermostat device as a list row, with a temperature string and
 * a has-decimal flag held as observables for data binding. Both observables derive from the
 * dimmer's resolved value divided by its divisor. They must be recomputed after any change to the
 * dimmer model, which is why the constructor, setDimmerModel and setActualTemp all end with
 * initActualTemp and initActualDecimalTemp. setActualTemp writes into the dimmer model it holds,
 * so other holders of that same model see the change.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.o2.smartbox.common.enums.gateway.DimmerTypeEnum;
import cz.o2.smartbox.common.room.db.model.DimmerModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.helper.DimmerFormatter;
import cz.o2.smartbox.interfaces.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

public class ThermostatItemEntity implements DiffItem {

    private TransducerModel mTransducerModel;
    private DimmerModel mDimmerModel;
    private boolean mShowSubName = false;
    private ObservableField<String> mTemp = new ObservableField<>();
    private ObservableBoolean mDecimalTemp = new ObservableBoolean();


    public ThermostatItemEntity(DimmerModel dimmerModel, TransducerModel transducerModel) {
        this.mTransducerModel = transducerModel;
        this.mDimmerModel = dimmerModel;
        // Sub-name visibility depends on the device having the DANFOSS_THERMOSTAT dimmer type and
        // is fixed at construction.
        mShowSubName = mTransducerModel.hasDimmerType(DimmerTypeEnum.DANFOSS_THERMOSTAT);
        initActualTemp();
        initActualDecimalTemp();
    }

    public String getName() {
        return DeviceUtils.getName(mTransducerModel);
    }

    public DimmerModel getDimmerModel() {
        return mDimmerModel;
    }

    public TransducerModel getTransducerModel() {
        return mTransducerModel;
    }

    public String getSubName() {
        return DimmerFormatter.format(mDimmerModel);
    }

    public boolean getActive() {
        return mTransducerModel.isActive();
    }

    public boolean getShowSubName() {
        return mShowSubName;
    }

    public void setDimmerModel(DimmerModel dimmerModel) {
        this.mDimmerModel = dimmerModel;
        initActualTemp();
        initActualDecimalTemp();
    }

    /**
     * Treats actualValue as a step added to the current resolved value, then clamps the sum to the
     * dimmer's min and max. For example, with max 300, resolved 210 plus 5 stores 215, while 298
     * plus 5 stores 300. Both the actual and the target value receive the clamped sum.
     */
    public void setActualTemp(int actualValue) {
        int sum = getResolvedValue() + actualValue;
        if (sum > mDimmerModel.getMax()) {
            sum = mDimmerModel.getMax();
        }
        if (sum < mDimmerModel.getMin()) {
            sum = mDimmerModel.getMin();
        }
        mDimmerModel.setActualValue(sum);
        mDimmerModel.setTargetValue(sum);
        initActualTemp();
        initActualDecimalTemp();
    }

    /**
     * The dimmer model decides which stored value applies for this device, and both display and
     * stepping go through it.
     */
    private int getResolvedValue() {
        return mDimmerModel.getResolvedValue(mTransducerModel);
    }

    private void initActualTemp() {
        mTemp.set(prepareTemp());
    }

    private void initActualDecimalTemp() {
        mDecimalTemp.set(prepareDecimalTemp());
    }

    public ObservableField<String> getTemp() {
        return mTemp;
    }

    public ObservableBoolean getDecimalTemp() {
        return mDecimalTemp;
    }

    private String prepareTemp() {
        // A zero or negative divisor falls back to the dimmer's default value, shown without any
        // division.
        if (mDimmerModel.getDivisor() > 0) {
            // The cast truncates the quotient toward zero: 215 / 10 gives 21.5, shown as "21". The
            // fraction is reported separately by prepareDecimalTemp.
            return Integer.toString((int) (getResolvedValue() / (float) mDimmerModel.getDivisor()));
        } else {
            return Integer.toString(mDimmerModel.getDefaultValue());
        }
    }
    private boolean prepareDecimalTemp() {
        if (mDimmerModel.getDivisor() > 0) {
            float temp = getResolvedValue() / (float) mDimmerModel.getDivisor();
            // Takes the fractional part times ten: 21.5 gives 5.0, so the flag is true, while 210
            // / 10 leaves 0 and the flag is false. Any nonzero fraction, even one below a tenth,
            // sets the flag.
            float decimal = (temp - (int) temp) * 10.0f;
            return decimal != 0;
        } else {
            return false;
        }
    }

    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        if (null != newItem && ThermostatItemEntity.class == newItem.getClass()) {
            ThermostatItemEntity thermostatItemEntity = (ThermostatItemEntity) newItem;
            // Row identity is the pair of dimmer id and device key.
            return mDimmerModel.getId().equals(thermostatItemEntity.getDimmerModel().getId())
                    && mTransducerModel.getKey().equals(thermostatItemEntity.getTransducerModel().getKey());
        } else {
            return false;
        }
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        if (null != newItem && ThermostatItemEntity.class == newItem.getClass()) {
            ThermostatItemEntity alarmItemEntity = (ThermostatItemEntity) newItem;
            // Only the two models are compared; the observable temperature values derive from them
            // and are not checked separately.
            return (mDimmerModel != null ? mDimmerModel.equals(alarmItemEntity.getDimmerModel()) : alarmItemEntity.getDimmerModel() == null)
                    && (mTransducerModel != null ? mTransducerModel.equals(alarmItemEntity.getTransducerModel()) : alarmItemEntity.getTransducerModel() == null);
        } else {
            return false;
        }
    }
}
