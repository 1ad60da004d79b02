/*
 * Wraps one campaign model for a promo list row and passes its title, text, link and image through
 * to the view.
 */
package cz.o2.smartbox.entity.recycler;

import android.text.TextUtils;

import cz.o2.smartbox.common.room.db.model.CampaignModel;
import cz.o2.smartbox.recycler.DiffItem;

public class PromoItemEntity implements DiffItem {
    private CampaignModel mCampaignModel;

    public PromoItemEntity(CampaignModel campaignModel) {
        mCampaignModel = campaignModel;
    }

    public CampaignModel getCampaignModel() {
        return mCampaignModel;
    }

    /**
     * Empty and null image URLs both come back as null, so callers only need a null check.
     */
    public String getImageUrl() {
        if (TextUtils.isEmpty(mCampaignModel.getImageUrl())) {
            return null;
        }

        return mCampaignModel.getImageUrl();
    }

    public String getLinkUrl() {
        return mCampaignModel.getLinkUrl();
    }

    public String getText() {
        return mCampaignModel.getText();
    }

    public String getTitle() {
        return mCampaignModel.getTitle();
    }

    /**
     * Null-safe full equality of the two campaign models.
     */
    @Override
    public boolean isContentSame(DiffItem otherItem) {
        if (this == otherItem) {
            return true;
        }

        if (otherItem == null || PromoItemEntity.class != otherItem.getClass()) {
            return false;
        }

        PromoItemEntity entity = (PromoItemEntity) otherItem;
        CampaignModel campaignModel = mCampaignModel;
        CampaignModel otherCampaignModel = entity.mCampaignModel;
        return campaignModel != null ? campaignModel.equals(otherCampaignModel) : otherCampaignModel == null;
    }

    /**
     * Identity uses the same full equality as content, so any edit to a campaign makes it a new
     * row rather than an update of the old one, and two rows with no model match.
     */
    @Override
    public boolean isItemSame(DiffItem otherItem) {
        if (this == otherItem) {
            return true;
        }

        if (otherItem == null || PromoItemEntity.class != otherItem.getClass()) {
            return false;
        }

        PromoItemEntity entity = (PromoItemEntity) otherItem;
        CampaignModel campaignModel = mCampaignModel;
        CampaignModel otherCampaignModel = entity.mCampaignModel;
        return campaignModel != null ? campaignModel.equals(otherCampaignModel) : otherCampaignModel == null;
    }
}
