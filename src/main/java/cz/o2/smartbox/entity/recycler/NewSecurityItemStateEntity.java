/*
 * Security state row that sets its starting state from a gateway model and keeps a sensor count
 * for display. The state picks the background, and the count fills the sensor text. Diffing treats
 * all instances as the same row and compares state and count for content.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.enums.SecurityStateEnum;
import cz.o2.smartbox.common.room.db.model.GatewayModel;
import cz.o2.smartbox.entity.NewSecurityItemLoadingEntity;
import cz.o2.smartbox.adapter.DiffItem;

public class NewSecurityItemStateEntity extends NewSecurityItemParentItem implements DiffItem {

    private int mSensorsCount;

    public NewSecurityItemStateEntity(GatewayModel gatewayModel, int sensorsCount) {
        mSensorsCount = sensorsCount;
        // A loading gateway whose state reads LOCKED or UNLOCKED is shown as LOADING. Otherwise
        // the state comes from SecurityStateEnum.getNewGatewayState. For example, a loading
        // gateway that reports LOCKED starts as LOADING.
        if (NewSecurityItemLoadingEntity.hasLoadingGW(gatewayModel) &&
                (NewSecurityItemLoadingEntity.getSecurityStateEnum(gatewayModel) == SecurityStateEnum.LOCKED ||
                NewSecurityItemLoadingEntity.getSecurityStateEnum(gatewayModel) == SecurityStateEnum.UNLOCKED)) {
            setSecurityStateEnum(SecurityStateEnum.LOADING);
        } else {
            setSecurityStateEnum(SecurityStateEnum.getNewGatewayState(gatewayModel));
        }
    }

    public Drawable getBackground() {
        ColorDrawable drawable = new ColorDrawable();
        ProjectApplication application = ProjectApplication.getInstance();

        // Only LOCKED gets the dark blue background; every other state, including LOADING and
        // null, gets white.
        if (getSecurityStateEnum().get() == SecurityStateEnum.LOCKED) {
            drawable.setColor(ContextCompat.getColor(application, R.color.blueDark));
        } else {
            drawable.setColor(ContextCompat.getColor(application, R.color.colorWhite));
        }

        return drawable;
    }

    public int getSensorsCount() {
        return mSensorsCount;
    }

    public String getSensorsText() {
        return ProjectApplication.getInstance().getString(R.string.security_sensors, mSensorsCount);
    }

    @Override
    public boolean isContentSame(DiffItem other) {
        // isItemSame runs first and rejects null and other classes, so the casts that follow only
        // ever see instances of this class.
        return isItemSame(other) && getSecurityStateEnum().get() == ((NewSecurityItemStateEntity) other).getSecurityStateEnum().get()
                && mSensorsCount == ((NewSecurityItemStateEntity) other).mSensorsCount;
    }

    @Override
    public boolean isItemSame(DiffItem other) {
        if (this == other) return true;
        if (other == null || NewSecurityItemStateEntity.class != other.getClass()) return false;

        return true;
    }
}
