/*
 * Presents a master user with an alias, a picture, a colour for initials and a label naming the
 * sign-in provider. The provider key is mapped to a localized name and joined with the alias into
 * a single string. Identity rests on the picture URL and alias, and content on equality of the
 * whole user model.
 */
package cz.o2.smartbox.entity.recycler;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.entity.api.MasterEnhancedEntity;
import cz.o2.smartbox.adapter.DiffItem;
import cz.o2.smartbox.utility.InitialsColors;

public class MasterUserItemEntity implements DiffItem {

    private MasterEnhancedEntity mUserModel;

    public MasterUserItemEntity(MasterEnhancedEntity user) {
        mUserModel = user;
    }

    private String getIdentityProvider() {
        // A null provider would throw here, because a string switch calls hashCode on its value.
        // An unrecognised key returns an empty string, which leaves the provider part of the label
        // blank.
        switch (mUserModel.getIdentityProvider()) {
            case "google": {
                return ProjectApplication.getInstance().getString(R.string.general_google);
            }
            case "facebook": {
                return ProjectApplication.getInstance().getString(R.string.general_facebook);
            }
            // These two keys map to the same provider label.
            case "o2cas":
            case "o2sso": {
                return ProjectApplication.getInstance().getString(R.string.general_o2sso);
            }
            default: {
                return "";
            }
        }
    }

    public int getInitialsColor() {
        // Only this getter tolerates a missing user model, falling back to the default colour.
        // Otherwise the colour depends on the alias alone.
        return mUserModel != null
            ? InitialsColors.INSTANCE.getColor(mUserModel.getAlias())
            : InitialsColors.INSTANCE.getDefaultColor();
    }

    public String getName() {
        return ProjectApplication.getInstance().getString(R.string.pair_user_logged_via, mUserModel.getAlias(),
            getIdentityProvider());
    }

    public String getPictureUrl() {
        return mUserModel.getPictureUrl();
    }

    public MasterEnhancedEntity getUserModel() {
        return mUserModel;
    }

    @Override
    public boolean isContentSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }
        if (newItems == null || MasterUserItemEntity.class != newItems.getClass()) {
            return false;
        }

        MasterUserItemEntity masterUserItemEntity = (MasterUserItemEntity) newItems;

        MasterEnhancedEntity userModel1 = mUserModel;
        MasterEnhancedEntity userModel2 = masterUserItemEntity.getUserModel();
        return userModel1 != null ? userModel1.equals(userModel2) : userModel2 == null;
    }

    @Override
    public boolean isItemSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }
        if (newItems == null || MasterUserItemEntity.class != newItems.getClass()) {
            return false;
        }

        MasterUserItemEntity masterUserItemEntity = (MasterUserItemEntity) newItems;

        // Picture URLs are compared null-aware, then the alias must match exactly, so a new
        // picture makes the entry a different item.
        if (mUserModel.getPictureUrl() != null ? !mUserModel.getPictureUrl()
            .equals(masterUserItemEntity.getPictureUrl()) : masterUserItemEntity.getPictureUrl() != null) {
            return false;
        }

        return mUserModel.getAlias().equals(masterUserItemEntity.getUserModel().getAlias());
    }

}
