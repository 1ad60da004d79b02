/*
 * Reads a gateway's service packages from the local ServicePackageDao and refreshes them from the
 * remote service API. The query methods pass straight to the DAO. loadPackagesFromAPI stores a
 * good reply, sends any other reply to the inherited error handling, and announces a successful
 * refresh with a DataSyncEvent.
 */
package cz.o2.smartbox.entity.repo;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.api.APIRequest;
import cz.o2.smartbox.api.request.ServiceRequests;
import cz.o2.smartbox.common.enums.PackageTypeEnum;
import cz.o2.smartbox.common.room.db.dao.ServicePackageDao;
import cz.o2.smartbox.common.room.db.model.PackageModel;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;

import e.a.s;
import e.a.y.e_2;

import java.util.List;
import java.util.Set;

import retrofit2.l;

public class PackageRepository extends BaseRepository {
    private ServicePackageDao mServicePackageModelDao;


    public PackageRepository(ProjectApplication application) {
        super(application);
        mServicePackageModelDao = application.getDatabase().servicePackageDao();
    }

    public s<List<PackageModel>> getPackages(String deviceId) {
        return mServicePackageModelDao.getPackages(deviceId);
    }

    public s<List<PackageModel>> getOrderedPackages(String deviceId) {
        return mServicePackageModelDao.getOrderedPackages(deviceId);
    }

    public s<List<PackageModel>> getServicesWithTypeDb(String deviceId, Set<PackageTypeEnum> serviceTypeEnums) {
        return mServicePackageModelDao.getPackagesWithTypes(deviceId, serviceTypeEnums);
    }

    public s<PackageModel> getPackageByType(String deviceId, PackageTypeEnum type) {
        return mServicePackageModelDao.getPackageByType(deviceId, type).a(new PackageModel());

    }

    public s<PackageModel> getPackageById(String deviceId, int packageId) {
        return mServicePackageModelDao.getPackageById(deviceId, packageId).a(new PackageModel());
    }

    /**
     * Both branches emit the original reply, so callers can check c() themselves; the insert
     * result and handleError's result are dropped by their lambdas. Event code 8 is posted only
     * when c() is true. The cast to e_2<Throwable> fixes which handleError overload the final
     * method reference binds to.
     */
    public s<l<List<PackageModel>>> loadPackagesFromAPI(String deviceId) {
        return APIRequest.get(ServiceRequests.class)
                .getServices(deviceId)
                .a(response -> {
                    if (response.c()) {
                        return mServicePackageModelDao.insertPackages(response.a(), deviceId).e(e -> {
                            return response;
                        });
                    } else {
                        return handleError(response.b(), deviceId).e(resp -> {
                            return response;
                        });
                    }
                }).b(response -> {
                    if (response.c()) {
                        EventBus.getInstance().post(new DataSyncEvent(deviceId, 8));
                    }
                }).a((e_2<Throwable>) this::handleError);
    }

    public s<Boolean> update(PackageModel servicePackage) {
        return mServicePackageModelDao.update(servicePackage);

    }

    public s<Integer> getSecurityPackageId(String deviceId) {
        return mServicePackageModelDao.getSecurityPackageId(deviceId);
    }

}
