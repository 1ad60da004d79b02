/*
 * Reads and hides a gateway's campaigns in the local database and refreshes them from the server.
 * loadCampaignsFromAPI replaces the stored campaigns for a gateway with the server's list and
 * keeps the hidden flag of each campaign it already knew. It posts a DataSyncEvent when the
 * response's c() check passes, and it passes failures to the error handlers of the base class.
 */
package cz.o2.smartbox.entity.repo;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.api.APIRequest;
import cz.o2.smartbox.api.request.CampaignRequest;
import cz.o2.smartbox.common.room.db.dao.CampaignModelDao;
import cz.o2.smartbox.common.room.db.model.CampaignModel;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.utility.DeviceUtils;

import e.a.s;
import e.a.y.e_2;

import java.util.List;
import java.util.Objects;

import retrofit2.l;

public class CampaignRepository extends BaseRepository {

    private CampaignModelDao mCampaignModelDao;

    public CampaignRepository(ProjectApplication context) {
        super(context);

        mCampaignModelDao = context.getAppDatabase().campaignModelDao();
    }

    public s<List<CampaignModel>> getCampaignsForGw(String gatewayId) {
        return mCampaignModelDao.getVisible(gatewayId);
    }

    /**
     * Hides only the first visible campaign; when none is visible it gives false without writing
     * to the database.
     */
    public s<Boolean> hideCurrentItem(String gatewayId) {
        return mCampaignModelDao.getVisible(gatewayId)
                .a(campaignModels -> {
                    if (!campaignModels.isEmpty()) {
                        return hideItem(campaignModels.get(0));
                    }
                    return s.b(false);
                });
    }

    public s<Boolean> hideItem(CampaignModel camapignModel) {
        return mCampaignModelDao.hide(camapignModel);
    }

    /**
     * The stored campaigns are read before the request so that their hidden flags can still be
     * copied after deleteAll removes them.
     */
    public s<Boolean> loadCampaignsFromAPI(String gatewayId) {
        return mCampaignModelDao.getAll(gatewayId)
                .a(currentCampaignModels -> {
                    CampaignRequest getCampaignsCallModel = APIRequest.get(CampaignRequest.class);
                    return getCampaignsCallModel.getGateway(gatewayId, "ANDROID", DeviceUtils.getAppVersion())
                            .a(response -> {
                                // All three checks must pass for the list to be replaced. A
                                // passing c() with a null body or a null campaign list falls to
                                // the else branch, which also deletes the stored campaigns and
                                // hands response.b() to handleError.
                                if (response.c() && response.a() != null && response.a().getCampaignModels() != null) {
                                    return mCampaignModelDao.deleteAll(gatewayId)
                                            .a(value -> {
                                                List<CampaignModel> campaignModels = response.a().getCampaignModels();
                                                // keep the hidden state of campaigns that are already stored
                                                for (CampaignModel campaignModel : campaignModels) {
                                                    for (CampaignModel currentCampaignModel : currentCampaignModels) {
                                                        // Campaigns are matched by id with Objects.equals,
                                                        // so two null ids also match. Example: stored
                                                        // campaign X is hidden and the server sends X and Y;
                                                        // X is saved as hidden and Y keeps the value the
                                                        // server sent.
                                                        if (Objects.equals(campaignModel.getId(), currentCampaignModel.getId())) {
                                                            campaignModel.setHidden(currentCampaignModel.isHidden());
                                                        }
                                                    }
                                                }
                                                return mCampaignModelDao.saveAll(gatewayId, campaignModels)
                                                        .e(value1 -> response);
                                            });
                                } else {
                                    return mCampaignModelDao.deleteAll(gatewayId)
                                            .a(value -> handleError(response.b(),gatewayId))
                                            .e(value -> response);
                                }
                            });
                })
                .b(response -> {
                    // The event is posted whenever c() passes, even if the body was null and the
                    // stored campaigns were only deleted. The method's final Boolean is this same
                    // c() value.
                    if (response.c()) {
                        EventBus.getInstance().post(new DataSyncEvent(gatewayId, 4));
                    }
                })
                .a((e_2<Throwable>) this::handleError)
                .e(l::c);
    }
}
