/*
 * Stores and reads gateways in the local database, and refreshes one gateway from the server along
 * with its events, transducers and blacklist state. getCurrentGateway and getGateway load a stored
 * gateway and fill its first, second and third transducer slots from the transducers stored for
 * it. getGatewayFromAPI saves the gateway, then its events, then its transducers with their
 * blacklist flags, in that order. It posts a DataSyncEvent when the response's c() check passes
 * and sends error codes and thrown errors to the base class handlers. The remaining methods pass
 * straight through to the gateway DAO.
 */
package cz.o2.smartbox.entity.repo;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.api.APIRequest;
import cz.o2.smartbox.api.request.BlacklistSensorRequests;
import cz.o2.smartbox.api.request.GatewayRequest;
import cz.o2.smartbox.common.room.db.dao.EventDao;
import cz.o2.smartbox.common.room.db.dao.EventModelDao;
import cz.o2.smartbox.common.room.db.dao.ServicePackageDao;
import cz.o2.smartbox.common.room.db.model.GatewayModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.common.room.db.model.TransducerModelConverter;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.entity.LockLoadingEntity;
import cz.o2.smartbox.entity.NewSecurityItemLoadingEntity;
import cz.o2.smartbox.entity.OnOffLoadingEntity;
import cz.o2.smartbox.entity.api.DashboardResponseEntity;
import cz.o2.smartbox.entity.api.EventWrapperEntity;
import cz.o2.smartbox.entity.api.GatewayStateEntity;
import cz.o2.smartbox.entity.api.GetBlacklistSensorResponseEntity;
import cz.o2.smartbox.entity.api.TransducerResponseEntity;
import cz.o2.smartbox.utility.AppPreferences;

import e.a.b_2;
import e.a.s;
import e.a.y.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.l;

public class GatewayRepository extends BaseRepository {

    private EventModelDao mEventModelDao;
    /**
     * Holds the database's eventDao(); this class uses it to read and save transducers.
     */
    private EventDao mTransducerModelDao;
    private ServicePackageDao mServicePackageModelDao;


    public GatewayRepository(ProjectApplication context) {
        super(context);

        mTransducerModelDao = mAppDatabase.eventDao();
        mEventModelDao = mAppDatabase.eventModelDao();
        mServicePackageModelDao = mAppDatabase.servicePackageDao();
    }

    public s<Boolean> createAndSaveGateway(String gwid) {
        return mGatewayModelDao.create(gwid);
    }

    public s<Boolean> deleteGatewayDb(String gwid) {
        return mGatewayModelDao.delete(gwid);
    }


    public b_2 deleteGatewaysDb() {
        return mGatewayModelDao.deleteAll();
    }

    /**
     * The gateway id comes from AppPreferences, so the result follows whichever gateway is current
     * at the moment of the call.
     */
    public s<GatewayModel> getCurrentGateway() {
        String gatewayId = AppPreferences.getInstance().getCurrentGatewayId();
        return mGatewayModelDao.getById(gatewayId)
                .a(new GatewayModel())
                .a(gatewayModel -> {
                    return mTransducerModelDao.getAllForGateway(gatewayId)
                            .a(transducerModels -> {
                                // A slot is set when a stored transducer's id equals that slot's
                                // id, and two null ids also count as equal. Slots without a match
                                // keep their previous value, and one transducer can fill several
                                // slots if their ids are the same.
                                for (TransducerModelConverter model : transducerModels) {
                                    if (Objects.equals(model.getTransducer().getId(), gatewayModel.getFirstTransducerId())) {
                                        gatewayModel.setFirstTransducer(model.getTransducer());
                                    }
                                    if (Objects.equals(model.getTransducer().getId(), gatewayModel.getSecondTransducerId())) {
                                        gatewayModel.setSecondTransducer(model.getTransducer());
                                    }
                                    if (Objects.equals(model.getTransducer().getId(), gatewayModel.getThirdTransducerId())) {
                                        gatewayModel.setThirdTransducer(model.getTransducer());
                                    }
                                }
                                return s.b(gatewayModel);
                            });

                });
    }

    public e.a.j<GatewayModel> getFirstGateway() {
        return mGatewayModelDao.getFirst();
    }

    /**
     * Fills the slots the same way as getCurrentGateway, but for a gateway id given by the caller.
     */
    public s<GatewayModel> getGateway(String gatewayId) {
        return mGatewayModelDao.getById(gatewayId)
                .a(new GatewayModel())
                .a(gatewayModel -> {
                    return mTransducerModelDao.getAllForGateway(gatewayId)
                            .a(transducerModels -> {
                                for (TransducerModelConverter model : transducerModels) {
                                    if (Objects.equals(model.getTransducer().getId(), gatewayModel.getFirstTransducerId())) {
                                        gatewayModel.setFirstTransducer(model.getTransducer());
                                    }
                                    if (Objects.equals(model.getTransducer().getId(), gatewayModel.getSecondTransducerId())) {
                                        gatewayModel.setSecondTransducer(model.getTransducer());
                                    }
                                    if (Objects.equals(model.getTransducer().getId(), gatewayModel.getThirdTransducerId())) {
                                        gatewayModel.setThirdTransducer(model.getTransducer());
                                    }
                                }
                                return s.b(gatewayModel);
                            });

                });
    }

    public s<l<DashboardResponseEntity>> getGatewayFromAPI(String gatewayId) {
        // The server response itself is what the method returns, whether it succeeded or not;
        // storing the data is a side effect along the way.
        GatewayRequest dashboardCallModel = APIRequest.get(GatewayRequest.class);
        return dashboardCallModel.getGateway(gatewayId)
                .a(response -> {
                    if (response.c()) {
                        // A null state leaves the gateway's fields as the server sent them.
                        // processGW runs in both cases, before the status registry gets the
                        // primary status and then the secondary status.
                        GatewayModel gatewayModel = response.a().getGateway();
                        GatewayStateEntity state = response.a().getState();
                        if (state != null) {
                            state.setToGatewayModel(gatewayModel);
                        }
                        NewSecurityItemLoadingEntity.processGW(gatewayModel);
                        ProjectApplication.getStatusRegistry().update(gatewayModel.getGatewayId(), gatewayModel.getPrimaryStatus());
                        ProjectApplication.getStatusRegistry().update(gatewayModel.getGatewayId(), gatewayModel.getSecondaryStatus());
                        // The Boolean from the save is not checked; the events are transformed and
                        // saved next in any case.
                        return mGatewayModelDao.save(gatewayModel)
                                .a(saveSuccess ->
                                        EventWrapperEntity.transformEventWrapper(response.a().getEvents()).a(eventModels -> mEventModelDao.saveAll(gatewayId, eventModels)))
                                .a(eventsSaved -> {
                                    List<TransducerModel> transducerModels = new ArrayList<>();
                                    if (response.a().getTransducers() != null) {
                                        for (TransducerResponseEntity entity : response.a().getTransducers()) {
                                            // Transducer entities without data or without a device
                                            // entity are dropped. The on/off and lock processing
                                            // runs on the list before the blacklist flags are set
                                            // and the list is saved.
                                            if (entity.getData() != null && entity.getData().getDeviceEntity() != null) {
                                                transducerModels.add(new TransducerModel(entity.getData().getDeviceEntity(), gatewayId));
                                            }
                                        }
                                    }
                                    OnOffLoadingEntity.processTransducers(transducerModels);
                                    LockLoadingEntity.processTransducers(transducerModels);
                                    // The stored service package count is sent with the blacklist
                                    // request.
                                    return mServicePackageModelDao.getCount(gatewayId).a(servicePackCount -> {
                                        BlacklistSensorRequests getBlacklistSensorRequest = APIRequest.get(BlacklistSensorRequests.class);
                                        // a failed request is treated as an empty blacklist
                                        return getBlacklistSensorRequest.getBlacklistedDevices(gatewayId, servicePackCount)
                                                .g(throwable -> l.a(Collections.emptyList()))
                                                .a(getBlacklistSensorResponseEntitiesResponse -> {
                                                    // If the blacklist response fails c(), the
                                                    // transducers are saved without any blacklist flag
                                                    // being set here. Example: transducers A and B with
                                                    // one entry named B give A false and B true. An
                                                    // empty list that passes c() sets every transducer
                                                    // to false.
                                                    if (getBlacklistSensorResponseEntitiesResponse.c()) {
                                                        for (TransducerModel transducerModel : transducerModels) {
                                                            boolean found = false;
                                                            for (GetBlacklistSensorResponseEntity getBlacklistSensorResponseEntity : getBlacklistSensorResponseEntitiesResponse.a()) {
                                                                if (Objects.equals(transducerModel.getId(), getBlacklistSensorResponseEntity.getDeviceName())) {
                                                                    found = true;
                                                                    break;
                                                                }
                                                            }
                                                            transducerModel.setBlacklisted(found);
                                                        }
                                                    }
                                                    return mTransducerModelDao.saveAll(gatewayId, transducerModels);
                                                });
                                    });
                                }).e(result -> response);
                    } else {
                        // A failed response is still returned once handleError has run, so callers
                        // see it, and no DataSyncEvent is posted for it.
                        return handleError(response.b(), gatewayId)
                                .e(result -> response);
                    }

                })
                .b(response -> {
                    if (response.c()) {
                        EventBus.getInstance().post(new DataSyncEvent(gatewayId, 7));
                    }
                })
                .a((e_2<Throwable>) this::handleError);
    }

    public s<List<GatewayModel>> getItemsDb() {
        return mGatewayModelDao.getAll();
    }

    public s<Integer> processGwSave(List<GatewayModel> models) {
        return mGatewayModelDao.processSave(models);
    }

    public s<Boolean> saveGateway(GatewayModel gateway) {
        return mGatewayModelDao.save(gateway);
    }

    public s<Boolean> saveGateways(List<GatewayModel> gateways) { return mGatewayModelDao.saveAll(gateways); }

    /**
     * Performs the same DAO save as saveGateway.
     */
    public s<Boolean> update(GatewayModel model) {
        return mGatewayModelDao.save(model);
    }

}
