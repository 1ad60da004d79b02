/*
 * Reads and writes transducer records and the package-sensor matrix through three DAOs taken from
 * the application's database, and refreshes a gateway's transducers from the REST API. Most
 * queries pass the DAO output through TransducerModelConverter::toModelList before returning it.
 * The refresh builds TransducerModel objects from the response and runs the OnOffLoadingEntity and
 * LockLoadingEntity processors over them. It then fetches the blacklist for the gateway's package
 * id, flags blacklisted models by device name, saves them, and posts a DataSyncEvent when the
 * response's c() check holds. isTransducerInSafety reads the same matrix that insertMatrix fills,
 * so its answer depends on what was inserted there.
 */
package cz.o2.smartbox.entity.repo;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.api.APIRequest;
import cz.o2.smartbox.api.request.BlacklistSensorRequests;
import cz.o2.smartbox.api.request.TransducersRequest;
import cz.o2.smartbox.common.enums.PackageTypeEnum;
import cz.o2.smartbox.common.enums.RuleParamSensorTypeEnum;
import cz.o2.smartbox.common.enums.TransducerTypeEnum;
import cz.o2.smartbox.common.enums.gateway.AlarmTypeEnum;
import cz.o2.smartbox.common.enums.gateway.DimmerTypeEnum;
import cz.o2.smartbox.common.enums.gateway.LockTypeEnum;
import cz.o2.smartbox.common.enums.gateway.SensorTypeEnum;
import cz.o2.smartbox.common.room.db.dao.ServicePackageDao;
import cz.o2.smartbox.common.room.db.dao.EventDao;
import cz.o2.smartbox.common.room.db.dao.DeviceDao;
import cz.o2.smartbox.common.room.db.model.AlarmModel;
import cz.o2.smartbox.common.room.db.model.PackageSensorModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.common.room.db.model.TransducerModelConverter;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.entity.LockLoadingEntity;
import cz.o2.smartbox.entity.OnOffLoadingEntity;
import cz.o2.smartbox.entity.api.GetBlacklistSensorResponseEntity;
import cz.o2.smartbox.entity.api.TransducerResponse;
import cz.o2.smartbox.entity.api.TransducerResponseEntity;

import e.a.s;
import e.a.y.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * handleError is not declared here, so both overloads used in loadTransducersFromAPI come from
 * BaseRepository.
 */
public class TransducerRepository extends BaseRepository {


    /**
     * Typed EventDao but obtained from transducerModelDao(); every transducer query, insert, save,
     * update and delete in this class goes through it.
     */
    private EventDao mTransducerModelDao;
    /**
     * Typed DeviceDao but obtained from packageSensorModelDao(); it backs the matrix methods and
     * the safety check.
     */
    private DeviceDao mPackageSensorModelDao;
    /**
     * Used only to look up the gateway's package id before the blacklist request.
     */
    private ServicePackageDao mServicePackageModelDao;

    /**
     * Each DAO is looked up once per repository and reused by every call.
     */
    public TransducerRepository(ProjectApplication app) {
        super(app);
        mTransducerModelDao = app.getDatabase().transducerModelDao();
        mPackageSensorModelDao = app.getDatabase().packageSensorModelDao();
        mServicePackageModelDao = app.getDatabase().servicePackageModelDao();
    }

    public s<Integer> delete(TransducerModel transducerModel) {
        return mTransducerModelDao.delete(transducerModel);
    }

    public s<Integer> deleteAllMatrix() {
        return mPackageSensorModelDao.deleteAll();
    }

    public s<Integer> deleteItemDb(String gatewayId, String itemId) {
        return mTransducerModelDao.deleteItem(gatewayId, itemId);
    }

    /**
     * The list queries below follow this shape: a DAO query scoped to the gateway, then
     * TransducerModelConverter::toModelList on the result.
     */
    public s<List<TransducerModel>> getAll(String gatewayId) {
        return mTransducerModelDao.getAll(gatewayId)
                .a(TransducerModelConverter::toModelList);
    }

    /**
     * Unlike the list queries, this one applies a new converter instance first and then
     * TransducerModelConverter::toModel for the single item.
     */
    public s<TransducerModel> getItemById(String gatewayId, String itemId) {
        return mTransducerModelDao.getItemById(gatewayId, itemId)
                .a(new TransducerModelConverter())
                .e(TransducerModelConverter::toModel);
    }

    public s<List<TransducerModel>> getItemsByTypeDb(String gatewayId,
                                                     RuleParamSensorTypeEnum ruleParamSensorTypeEnum,
                                                     SensorTypeEnum sensorTypeEnum,
                                                     AlarmTypeEnum alarmTypeEnum,
                                                     DimmerTypeEnum dimmerTypeEnum) {
        // All four type filters are forwarded unchanged, so how a null filter is treated is
        // decided by the DAO query.
        return mTransducerModelDao.getItemsByType(gatewayId,
                        ruleParamSensorTypeEnum,
                        sensorTypeEnum,
                        alarmTypeEnum,
                        dimmerTypeEnum)
                .a(TransducerModelConverter::toModelList);
    }

    public s<List<PackageSensorModel>> getItemsForTransducerType(
            TransducerTypeEnum transducerTypeEnum, Set<Integer> subtypes) {

        return mPackageSensorModelDao.getItemsForTransducerType(transducerTypeEnum, subtypes);
    }

    public s<List<TransducerModel>> getItemsWithAlarmDb(String gatewayId, PackageTypeEnum packageTypeEnum) {
        // Transducer type ALARM and alarm type TAMPER are fixed here, so callers choose only the
        // gateway and package type.
        return mTransducerModelDao.getItemsWithAlarm(gatewayId,
                        packageTypeEnum,
                        TransducerTypeEnum.ALARM,
                        AlarmTypeEnum.TAMPER)
                .a(TransducerModelConverter::toModelList);
    }

    public s<List<TransducerModel>> getItemsWithDimmerDb(String gatewayId, DimmerTypeEnum dimmerTypeEnum) {
        return mTransducerModelDao.getItemsWithDimmer(gatewayId, dimmerTypeEnum)
                .a(TransducerModelConverter::toModelList);
    }

    public s<List<TransducerModel>> getItemsWithLockDb(String gatewayId, LockTypeEnum lockTypeEnum) {
        return mTransducerModelDao.getItemsWithLock(gatewayId, lockTypeEnum)
                .a(TransducerModelConverter::toModelList);
    }

    public s<List<TransducerModel>> getItemsWithLowBattery(String gatewayId) {
        return mTransducerModelDao.getItemsWithLowBattery(gatewayId)
                .a(TransducerModelConverter::toModelList);
    }

    public s<List<TransducerModel>> getItemsWithOnOffDb(String gatewayId) {
        return mTransducerModelDao.getItemsWithOnOff(gatewayId)
                .a(TransducerModelConverter::toModelList);
    }

    public s<List<TransducerModel>> getItemsWithSensorDb(String gatewayId, SensorTypeEnum sensorTypeEnum) {
        return mTransducerModelDao.getItemsWithSensor(gatewayId, sensorTypeEnum)
                .a(TransducerModelConverter::toModelList);
    }

    public s<TransducerModel> insert(String gatewayId, TransducerModel transducerModel) {
        return mTransducerModelDao.insert(gatewayId, transducerModel);
    }

    public s<Boolean> insertMatrix(List<PackageSensorModel> packageSensorModels) {
        // The lambda ignores the list of Longs from insertAll, so the Boolean is true whenever
        // that value arrives, whatever its size.
        return mPackageSensorModelDao.insertAll(packageSensorModels)
                .e((List<Long> mdls) -> true);
    }


    public s<Boolean> isTransducerInSafety(TransducerModel transducerModel) {
        // Alarms with a null type are skipped; the others add their enum ordinal, so two alarms of
        // the same type give one entry. An alarm whose type has ordinal 3 adds 3, which the matrix
        // query takes as a subtype; reordering the AlarmTypeEnum constants would change these
        // numbers.
        Set<Integer> subtypes = new HashSet<>();
        for (AlarmModel alarmModel : transducerModel.getAlarms()) {
            if (alarmModel.getAlarmType() != null) {
                subtypes.add(alarmModel.getAlarmType().ordinal());
            }
        }
        return mPackageSensorModelDao.getItemsForTransducerType(TransducerTypeEnum.ALARM, subtypes)
                .e((List<PackageSensorModel> psmdls) -> {
                    // Scans the matrix rows and stops at the first SAFETY package; an empty result
                    // gives false.
                    boolean inSafety = false;
                    for (PackageSensorModel packageSensorModel : psmdls) {
                        if (packageSensorModel.getPackageType() == PackageTypeEnum.SAFETY) {
                            inSafety = true;
                            break;
                        }
                    }
                    return inSafety;
                });
    }

    /**
     * Whichever branch runs below, the value passed on is the original transducer API response, so
     * callers can still inspect it after the database work.
     */
    public s<retrofit2.l<TransducerResponse>> loadTransducersFromAPI(String gatewayId) {
        return APIRequest.get(TransducersRequest.class)
                .getTransducers(gatewayId)
                .a(transducerResponseResponse -> {
                    // When c() holds, the response body is converted and saved; otherwise only
                    // handleError runs and nothing is written.
                    if (transducerResponseResponse.c()) {
                        List<TransducerModel> transducerModels = new ArrayList<>();
                        for (TransducerResponseEntity transducerEntity : transducerResponseResponse.a().getTransducerList()) {
                            // Entries with null data or a null device entity are dropped here, so
                            // they are never processed, flagged or saved.
                            if (transducerEntity.getData() != null && transducerEntity.getData().getDeviceEntity() != null) {
                                transducerModels.add(new TransducerModel(transducerEntity.getData().getDeviceEntity(), gatewayId));
                            }
                        }
                        // Both processors run over the full list before the blacklist flags are
                        // set and before saving, so anything they change on the models is
                        // persisted.
                        OnOffLoadingEntity.processTransducers(transducerModels);
                        LockLoadingEntity.processTransducers(transducerModels);
                        // The package id comes from the local database, not from the API, and is
                        // needed for the blacklist request.
                        return mServicePackageModelDao.getPackageId(gatewayId)
                                .a((Integer packageId) ->
                                        APIRequest.get(BlacklistSensorRequests.class)
                                                .getBlacklistedDevices(gatewayId, packageId)
                                                .g((throwable) -> retrofit2.l.a(Collections.<GetBlacklistSensorResponseEntity>emptyList()))
                                                .a(getBlacklistSensorResponseEntityLResponse -> {
                                                    // mark each transducer whose device name is on the blacklist
                                                    if (getBlacklistSensorResponseEntityLResponse.c()) {
                                                        // When c() is false this loop is skipped, so the
                                                        // models keep the flag they were built with and are
                                                        // still saved.
                                                        for (TransducerModel transducerModel : transducerModels) {
                                                            boolean inList = false;
                                                            for (GetBlacklistSensorResponseEntity e : getBlacklistSensorResponseEntityLResponse.a()) {
                                                                // Objects.equals treats two null names as equal, so
                                                                // a model without a device name is flagged if the
                                                                // blacklist has an entry without one.
                                                                if (Objects.equals(transducerModel.getDeviceName(), e.getDeviceName())) {
                                                                    inList = true;
                                                                    break;
                                                                }
                                                            }
                                                            transducerModel.setBlacklisted(inList);
                                                        }
                                                    }
                                                    // The save result b is discarded and the transducer
                                                    // response returned, so both branches end with the
                                                    // same type.
                                                    return mTransducerModelDao.saveAll(gatewayId, transducerModels)
                                                            .e(b -> transducerResponseResponse);
                                                })
                                );
                    } else {
                        // Error path: handleError gets b() and the gateway id, and its result is
                        // replaced by the original response.
                        return handleError(transducerResponseResponse.b(), gatewayId)
                                .e(justError -> transducerResponseResponse);
                    }
                })
                .b(lResponse -> {
                    // Posts DataSyncEvent with value 2 only when c() holds on the response;
                    // UserRepository follows the same pattern with 16.
                    if (lResponse.c()) {
                        EventBus.getInstance().post(new DataSyncEvent(gatewayId, 2));
                    }
                })
                .a((e_2<Throwable>) this::handleError);
    }

    public s<Boolean> update(TransducerModel transducerModel) {
        return mTransducerModelDao.update(transducerModel);
    }



}
