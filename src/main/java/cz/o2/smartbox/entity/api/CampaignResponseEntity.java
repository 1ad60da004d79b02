/*
 * Response holding the campaigns list. Its items are deserialized directly into CampaignModel
 * rather than into a separate API entity.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

import cz.o2.smartbox.core.db.model.CampaignModel;

import java.util.List;

public class CampaignResponseEntity {

    @Json(name = "campaigns")
    private List<CampaignModel> mCampaignModels;

    public List<CampaignModel> getCampaignModels() {
        return mCampaignModels;
    }

    public void setCampaignModels(List<CampaignModel> campaignModels) {
        mCampaignModels = campaignModels;
    }
}
