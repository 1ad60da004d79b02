/*
 * Presents a service package together with its gateway as a list row. The package type and active
 * state choose the icon, the active state alone chooses the line colour, and the gateway's
 * blacklisted and suspended flags choose an optional status text. Each getter reads the models at
 * call time, so nothing is cached. Rows count as the same item when the package type and id match,
 * and as the same content when PackageModel.equals holds.
 */
package cz.o2.smartbox.entity.recycler;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.room.db.model.GatewayModel;
import cz.o2.smartbox.common.room.db.model.PackageModel;
import cz.o2.smartbox.adapter.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

public class NewServicePackageItemEntity implements DiffItem {

    private PackageModel mPackageModel;
    private GatewayModel mGatewayModel;

    public NewServicePackageItemEntity(PackageModel packageModel, GatewayModel gatewayModel) {
        mPackageModel = packageModel;
        mGatewayModel = gatewayModel;
    }

    /**
     * COMFORT gives the controller icon, FIRE the fire icon, and both video types the camera icon.
     * Any other type falls back to the shield icon. Each icon is blue when the package is active
     * and gray otherwise. Switching on a null type throws, so the type must be set.
     */
    public Drawable getActiveDrawable() {
        Context context = ProjectApplication.getInstance();
        switch (mPackageModel.getType()) {
            case COMFORT:
                if (mPackageModel.isActive()) {
                    return DeviceUtils.getDrawable(context, R.drawable.ic_blue_controller);
                } else {
                    return DeviceUtils.getDrawable(context, R.drawable.ic_gray_controller);
                }
            case FIRE:
                if (mPackageModel.isActive()) {
                    return DeviceUtils.getDrawable(context, R.drawable.ic_blue_fire);
                } else {
                    return DeviceUtils.getDrawable(context, R.drawable.ic_gray_fire);
                }
            case VIDEO_RECORD:
            case VIDEO_RECORD_NEW:
                if (mPackageModel.isActive()) {
                    return DeviceUtils.getDrawable(context, R.drawable.ic_blue_camera);
                } else {
                    return DeviceUtils.getDrawable(context, R.drawable.ic_gray_camera);
                }
            default:
                if (mPackageModel.isActive()) {
                    return DeviceUtils.getDrawable(context, R.drawable.ic_blue_shield);
                } else {
                    return DeviceUtils.getDrawable(context, R.drawable.ic_gray_shield);
                }
        }
    }

    /**
     * Blacklisted is checked before suspended, so a gateway with both flags set shows the
     * blacklisted text. A null Boolean counts as false, and the method returns null when no block
     * applies.
     */
    public String getBlockText() {
        Context context = ProjectApplication.getInstance();
        // Checking for null first avoids the NullPointerException that unboxing a null Boolean
        // would throw.
        if (mGatewayModel.getBlacklisted() != null && mGatewayModel.getBlacklisted()) {
            return context.getString(R.string.settings_service_state_blacklisted);
        } else if (mGatewayModel.getSuspended() != null && mGatewayModel.getSuspended()) {
            return context.getString(R.string.settings_service_state_suspended);
        }
        return null;
    }

    public String getDescription() {
        return mPackageModel.getDescription();
    }

    /**
     * Builds a new ColorDrawable on every call: dark blue when the package is active and the
     * inactive colour otherwise.
     */
    public Drawable getLineColor() {
        ColorDrawable colorDrawable = new ColorDrawable();
        Context context = ProjectApplication.getInstance();
        if (mPackageModel.isActive()) {
            colorDrawable.setColor(ContextCompat.getColor(context, R.color.blueDark));
        } else {
            colorDrawable.setColor(ContextCompat.getColor(context, R.color.inactive_rule));
        }
        return colorDrawable;
    }

    public String getName() {
        return mPackageModel.getName();
    }

    public PackageModel getPackageModel() {
        return mPackageModel;
    }

    /**
     * The price and currency are passed as format arguments to the localized price string.
     */
    public String getPrice() {
        return ProjectApplication.getInstance().getString(R.string.service_package_price_with_currency, mPackageModel.getPrice(), mPackageModel.getCurrency());
    }

    public boolean isActive() {
        return mPackageModel.isActive();
    }

    @Override
    public boolean isContentSame(DiffItem otherServicePackageItem) {
        if (this == otherServicePackageItem) return true;
        if (otherServicePackageItem == null || NewServicePackageItemEntity.class != otherServicePackageItem.getClass()) return false;

        NewServicePackageItemEntity that = (NewServicePackageItemEntity) otherServicePackageItem;

        // A null package matches only another null package.
        return (mPackageModel == null ? (that.getPackageModel() == null) : mPackageModel.equals(that.getPackageModel()));
    }

    @Override
    public boolean isItemSame(DiffItem otherServicePackageItem) {
        if (this == otherServicePackageItem) return true;
        if (otherServicePackageItem == null || NewServicePackageItemEntity.class != otherServicePackageItem.getClass()) return false;

        NewServicePackageItemEntity that = (NewServicePackageItemEntity) otherServicePackageItem;

        // Both the type and the id must match. For example, two packages with the same id but
        // different types are different items. This requires a non-null id and a non-null package
        // on the other row.
        return (!(mPackageModel.getType() != that.getPackageModel().getType() ||
                !mPackageModel.getId().equals(that.getPackageModel().getId())));
    }
}
