/*
 * Pairs a dimmer with a transducer for a detail row and formats the dimmer's reading through the
 * shared sensor value formatter. Identity needs both ids to match, and content needs both models
 * to be equal.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.common.room.db.model.DimmerModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.common.utility.SensorValueFormatter;
import cz.o2.smartbox.helper.DimmerFormatter;
import cz.o2.smartbox.ui.DiffItem;

public class DimmerItemDetailEntity implements DiffItem {

    private DimmerModel mDimmerModel;
    private TransducerModel mTransducerModel;

    public DimmerItemDetailEntity(DimmerModel dimmerModel, TransducerModel transducerModel) {
        mDimmerModel = dimmerModel;
        mTransducerModel = transducerModel;
    }

    public DimmerModel getDimmerModel() {
        return mDimmerModel;
    }

    public TransducerModel getTransducerModel() {
        return mTransducerModel;
    }

    public String getTypeName() {
        return DimmerFormatter.getTypeName(mDimmerModel);
    }

    /**
     * The raw value is read from the dimmer for the given transducer, then passed to the formatter
     * together with the dimmer's divisor and unit.
     */
    public String getValue() {
        return SensorValueFormatter.format(
                mDimmerModel.getValue(mTransducerModel), mDimmerModel.getDivisor(),
                mDimmerModel.getUnit()
        );
    }

    @Override
    public boolean isContentSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || DimmerItemDetailEntity.class != item.getClass()) return false;

        DimmerItemDetailEntity other = (DimmerItemDetailEntity) item;

        // Either model may be null here, and a null side matches only a null side.
        return (mDimmerModel != null ? mDimmerModel.equals(other.getDimmerModel()) : other.getDimmerModel() == null)
                && (mTransducerModel != null ? mTransducerModel.equals(other.getTransducerModel()) : other.getTransducerModel() == null);
    }

    @Override
    public boolean isItemSame(DiffItem item) {
        if (this == item) return true;
        if (item == null || DimmerItemDetailEntity.class != item.getClass()) return false;

        DimmerItemDetailEntity other = (DimmerItemDetailEntity) item;

        // Unlike isContentSame, this expects both models, and the ids on both sides, to be
        // non-null.
        return mDimmerModel.getId().equals(other.getDimmerModel().getId())
                && mTransducerModel.getId().equals(other.getTransducerModel().getId());
    }
}
