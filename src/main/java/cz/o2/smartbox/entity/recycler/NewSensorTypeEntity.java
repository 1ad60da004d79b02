/*
 * Wraps a SensorType as a list item, resolving its title, type text and image once from resource
 * ids through the application context when the item is built. Any id equal to 0 is skipped, which
 * leaves the matching field null. Both diff methods compare the wrapped SensorType by reference,
 * so two items match exactly when they hold the same instance. The badge flag is set only through
 * the two-argument constructor and defaults to false.
 */
package cz.o2.smartbox.entity.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.helper.SensorType;
import cz.o2.smartbox.adapter.DiffItem;

public class NewSensorTypeEntity implements DiffItem {

    private final SensorType mPairTransducerTypeEnum;
    private String mType;
    private String mTitle;
    /**
     * Stays null when the type's image id is 0, so callers must handle a null drawable.
     */
    private Drawable mImageResource;

    private boolean mShowBadge = false;

    public NewSensorTypeEntity(SensorType pairTransducerTypeEnum) {
        mPairTransducerTypeEnum = pairTransducerTypeEnum;
        setupItem(ProjectApplication.getInstance());
    }

    /**
     * Relies on mPairTransducerTypeEnum already being set, which is why both constructors assign
     * it before calling this.
     */
    private void setupItem(Context context) {
        if (mPairTransducerTypeEnum.getTypeNameId() != 0) {
            mTitle = context.getString(mPairTransducerTypeEnum.getTypeNameId());
        }
        if (mPairTransducerTypeEnum.getTypeNameId() != 0) {
            mType = context.getString(mPairTransducerTypeEnum.getTypeManufacturerId());
        }
        if (mPairTransducerTypeEnum.getTypePngImageId() != 0) {
            mImageResource = ContextCompat.getDrawable(context, mPairTransducerTypeEnum.getTypePngImageId());
        }
    }

    public Drawable getImageResource() {
        return mImageResource;
    }

    public SensorType getPairTransducerTypeEnum() {
        return mPairTransducerTypeEnum;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    /**
     * All displayed fields are derived from the SensorType, so the same type reference is treated
     * as the same content.
     */
    @Override
    public boolean isContentSame(DiffItem otherTransducerType) {
        if (this == otherTransducerType) return true;
        if (otherTransducerType == null || NewSensorTypeEntity.class != otherTransducerType.getClass()) return false;

        NewSensorTypeEntity that = (NewSensorTypeEntity) otherTransducerType;

        return (mPairTransducerTypeEnum == that.mPairTransducerTypeEnum);
    }

    @Override
    public boolean isItemSame(DiffItem otherTransducerType) {
        if (this == otherTransducerType) return true;
        if (otherTransducerType == null || NewSensorTypeEntity.class != otherTransducerType.getClass()) return false;

        NewSensorTypeEntity that = (NewSensorTypeEntity) otherTransducerType;

        return (mPairTransducerTypeEnum == that.mPairTransducerTypeEnum);
    }

    public boolean isShowBadge() {
        return mShowBadge;
    }

    /**
     * Same setup as the one-argument constructor, plus the badge flag returned by isShowBadge.
     */
    public NewSensorTypeEntity(SensorType pairTransducerTypeEnum, boolean showBadge) {
        mPairTransducerTypeEnum = pairTransducerTypeEnum;
        mShowBadge = showBadge;
        setupItem(ProjectApplication.getInstance());
    }
}
