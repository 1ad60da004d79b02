/*
 * Wraps a registered user device and its online state as a list row, exposing the name, the phone
 * and this-device flags, and an icon chosen from them. Rows are matched by device id and rebound
 * when the model or the online flag changes.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.room.db.model.UserDeviceModel;
import cz.o2.smartbox.interfaces.DiffItem;

public class UserDeviceItemEntity implements DiffItem {

    private UserDeviceModel userDeviceModel;
    /**
     * Set once at construction, so a new online state needs a new entity, which isContentSame then
     * tells apart.
     */
    private boolean online;

    /* =============================================================================================
     *  Constructors
     * ============================================================================================*/
    public UserDeviceItemEntity(UserDeviceModel userDeviceModel, boolean online) {
        this.userDeviceModel = userDeviceModel;
        this.online = online;
    }

    /* =============================================================================================
     *  Public getters and setters
     * ============================================================================================*/
    public String getName() {
        return userDeviceModel.getName();
    }

    public UserDeviceModel getUserDeviceModel() {
        return userDeviceModel;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isThisDevice() {
        return userDeviceModel.isThisDevice();
    }

    public boolean isPhone() {
        return userDeviceModel.isPhone();
    }

    /**
     * A phone gets the phone icon and every other device gets the tablet icon; the drawable is
     * loaded through the application instance on each call.
     */
    public Drawable getDeviceDrawable() {
        return ContextCompat.getDrawable(ProjectApplication.getInstance(),
                isPhone() ? R.drawable.ic_phone : R.drawable.ic_tablet);
    }

    /* =============================================================================================
     *  Override methods
     * ============================================================================================*/
    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        if (null != newItem && UserDeviceItemEntity.class == newItem.getClass()) {
            UserDeviceItemEntity userItemEntity = (UserDeviceItemEntity) newItem;
            // Only ids are compared, so a renamed device stays the same row and its change is
            // picked up by isContentSame.
            return userDeviceModel.getId().equals(userItemEntity.getUserDeviceModel().getId());
        } else {
            return false;
        }
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        // The online flag is compared as well, so a change in online state alone triggers a
        // rebind.
        if (null != newItem && UserDeviceItemEntity.class == newItem.getClass()) {
            UserDeviceItemEntity userDeviceItemEntity = (UserDeviceItemEntity) newItem;
            UserDeviceModel userDeviceModel = this.userDeviceModel;
            UserDeviceModel opponentModel = userDeviceItemEntity.getUserDeviceModel();

            // Null-aware equality: two null models count as equal, while a null on only one side
            // counts as different.
            boolean result = true;
            if (userDeviceModel != null) {
                result = userDeviceModel.equals(opponentModel);
            } else if (opponentModel != null) {
                result = false;
            }
            return result && online == userDeviceItemEntity.isOnline();
        } else {
            return false;
        }
    }
}
