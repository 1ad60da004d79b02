/*
 * Wraps a user and that user's connection state as a list row, adding display helpers. These are
 * an initials color based on the name, a master-role check, and a check for being the signed-in
 * user against the id stored in AppPreferences. Rows are matched by user id and rebound when the
 * user model or the connection flag changes.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.common.room.db.model.UserModel;
import cz.o2.smartbox.interfaces.DiffItem;
import cz.o2.smartbox.utility.AppPreferences;
import cz.o2.smartbox.utility.InitialsColors;

import java.util.Objects;

public class UserItemEntity implements DiffItem {

    private UserModel mUserModel;
    private boolean mConnected;

    /* =============================================================================================
     *  Constructors
     * ============================================================================================*/
    public UserItemEntity(UserModel userModel, boolean connected) {
        this.mUserModel = userModel;
        this.mConnected = connected;
    }

    /* =============================================================================================
     *  Public getters and setters
     * ============================================================================================*/
    public String getName() {
        return mUserModel.getName();
    }

    public UserModel getUserModel() {
        return mUserModel;
    }

    public int getInitialsColor() {
        // A null user falls back to the default color; otherwise InitialsColors computes the color
        // from the user's name.
        if (null != mUserModel){
            return InitialsColors.INSTANCE.getColor(mUserModel.getName());
        } else {
            return InitialsColors.INSTANCE.getDefaultColor();
        }
    }

    public String getPictureUrl() {
        return mUserModel.getPictureUrl();
    }

    public boolean isConnected() {
        return mConnected;
    }

    public boolean isMe() {
        // Each check guards the next, so a missing model or id yields false rather than an
        // exception. The stored user id is read from preferences on every call.
        return mUserModel != null && mUserModel.getId() != null
                && mUserModel.getId().equals(AppPreferences.getInstance().getUserId());
    }

    public boolean isMaster() {
        return mUserModel.isMaster();
    }

    /* =============================================================================================
     *  Override methods
     * ============================================================================================*/
    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        if (null != newItem && UserItemEntity.class == newItem.getClass()) {
            UserItemEntity userItemEntity = (UserItemEntity) newItem;
            // Identity is the user id alone; this side's model and id, and the other side's model,
            // must be non-null here.
            return mUserModel.getId().equals(userItemEntity.getUserModel().getId());
        } else {
            return false;
        }
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        if (null != newItem && UserItemEntity.class == newItem.getClass()) {
            UserItemEntity entity = (UserItemEntity) newItem;
            // Connection state is compared first, and the model comparison treats null on both
            // sides as equal.
            return mConnected == entity.mConnected
                    && Objects.equals(mUserModel, entity.mUserModel);
        } else {
            return false;
        }
    }
}
