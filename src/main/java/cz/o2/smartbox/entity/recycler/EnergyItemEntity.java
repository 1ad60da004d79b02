/*
 * Turns a transducer's sensor reading into a list row. The row has an integer part, an optional
 * single decimal digit, and a sign that is kept for values between -1 and 0. The value is split
 * once in the constructor, so later changes to the sensor model don't reach getTemp or getDecimal.
 * Identity needs both the sensor and transducer ids to match, and content needs both models to be
 * equal.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.common.enums.gateway.SensorTypeEnum;
import cz.o2.smartbox.common.room.db.model.SensorModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.helper.SensorNameFormatter;
import cz.o2.smartbox.ui.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

import java.util.Locale;

public class EnergyItemEntity implements DiffItem {

    private boolean mShowSubName = false;
    private int mValue = 0;
    private int mDecimal = 0;
    private boolean mNegativeZero = false;

    private TransducerModel mTransducerModel;
    private SensorModel mSensorModel;

    public EnergyItemEntity(SensorModel sensorModel, TransducerModel transducerModel) {
        mTransducerModel = transducerModel;
        mSensorModel = sensorModel;

        // The sub-name is shown only when the transducer has an air temperature sensor.
        mShowSubName = mTransducerModel.hasSensorType(SensorTypeEnum.AIR_TEMPERATURE);

        calculateValue();
    }

    // Splits the scaled value into its integer part and one rounded decimal digit.
    private void calculateValue() {
        // A divisor of 0 or less uses the raw value unchanged and leaves the decimal at 0.
        if (mSensorModel.getDivisor() > 0) {
            float val = (float) mSensorModel.getValue() / mSensorModel.getDivisor();

            // The cast truncates toward zero, so for negative values the decimal step works on the
            // magnitude of the fraction.
            mValue = (int) val;
            // E.g. 123 / 10 = 12.3 gives 12 and 3. For 1299 / 100 = 12.99, 9.9 rounds to 10, which
            // carries to 13 with decimal 0.
            int dec = Math.round(Math.abs(val - mValue) * 10);
            if (dec >= 10) {
                mValue += val < 0 ? -1 : 1;
                mDecimal = 0;
            } else {
                mDecimal = dec;
            }
            // E.g. -5 / 10 = -0.5 truncates to 0 and would lose its sign, so this flag makes
            // getTemp return "-0" alongside decimal 5.
            mNegativeZero = val < 0 && mValue == 0 && mDecimal > 0;
        } else {
            mValue = mSensorModel.getValue();
        }
    }

    public boolean getActive() {
        return mTransducerModel.isActive();
    }

    public String getDecimal() {
        // A zero decimal gives null, so 13.0 shows only as "13".
        return mDecimal > 0 ? String.format(Locale.getDefault(), ".%d", mDecimal) : null;
    }

    public String getName() {
        return DeviceUtils.getTransducerName(mTransducerModel);
    }

    public SensorModel getSensorModel() {
        return mSensorModel;
    }

    public boolean getShowSubName() {
        return mShowSubName;
    }

    public String getSubName() {
        return SensorNameFormatter.getName(mSensorModel);
    }

    public String getTemp() {
        return mNegativeZero ? "-0" : Integer.toString(mValue);
    }

    public TransducerModel getTransducerModel() {
        return mTransducerModel;
    }

    @Override
    public boolean isContentSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || EnergyItemEntity.class != item.getClass()) return false;

        EnergyItemEntity other = (EnergyItemEntity) item;

        return (mSensorModel != null ? mSensorModel.equals(other.getSensorModel()) : other.getSensorModel() == null)
                && (mTransducerModel != null ? mTransducerModel.equals(other.getTransducerModel()) : other.getTransducerModel() == null);
    }

    @Override
    public boolean isItemSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || EnergyItemEntity.class != item.getClass()) return false;

        EnergyItemEntity other = (EnergyItemEntity) item;

        return mSensorModel.getId().equals(other.getSensorModel().getId())
                && mTransducerModel.getId().equals(other.getTransducerModel().getId());
    }
}
