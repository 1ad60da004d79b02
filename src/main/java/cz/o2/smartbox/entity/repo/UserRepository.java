/*
 * Reads and saves gateway users and user devices through two DAOs, and refreshes a gateway's users
 * from the REST API. The refresh updates the current user's admin-gateway entry in AppPreferences
 * and saves the full user list with the gateway id and the current user's id. It then posts a
 * DataSyncEvent with value 16 when c() holds, and returns c() of the response as its Boolean.
 */
package cz.o2.smartbox.entity.repo;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.api.APIRequest;
import cz.o2.smartbox.api.request.GetGatewayUsersRequest;
import cz.o2.smartbox.common.room.db.dao.UserDeviceModelDao;
import cz.o2.smartbox.common.room.db.dao.UserModelDao;
import cz.o2.smartbox.common.room.db.model.UserDeviceModel;
import cz.o2.smartbox.common.room.db.model.UserModel;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.entity.api.GatewayUsersResponseEntity;
import cz.o2.smartbox.utility.AppPreferences;

import e.a.j;
import e.a.s;
import e.a.y.e_2;

import java.util.List;
import java.util.Objects;

import retrofit2.l;

public class UserRepository extends BaseRepository {

    private UserModelDao mUserModelDao;
    private UserDeviceModelDao mUserDeviceModelDao;

    public UserRepository(ProjectApplication app) {
        super(app);
        mUserModelDao = app.getDatabase().userModelDao();
        mUserDeviceModelDao = app.getDatabase().userDeviceModelDao();
    }

    public s<Integer> delete(UserDeviceModel userDeviceModel) {
        return mUserDeviceModelDao.delete(userDeviceModel);
    }

    public s<List<UserModel>> getAllDb(String gatewayId) {
        return mUserModelDao.getAll(gatewayId);
    }

    public s<List<UserDeviceModel>> getAllFromUserAndGwDb(String gatewayId, String userId) {
        return mUserDeviceModelDao.getAllFromUserAndGw(gatewayId, userId);
    }

    /**
     * Returns j rather than s, unlike the other lookups here, and takes no gateway id.
     */
    public j<UserModel> getUserDb(String id) {
        return mUserModelDao.getUser(id);
    }

    public s<Boolean> loadUsersFromAPI(String gatewayId) {
        return APIRequest.get(GetGatewayUsersRequest.class)
                .getGatewayUsers(gatewayId)
                .a(getGatewayUsersResponseEntityResponse -> {
                    if (getGatewayUsersResponseEntityResponse.c()) {
                        // If the current user appears more than once, the last matching entry
                        // decides whether the gateway stays in the admin list; if the user is
                        // absent, the list is left as it was.
                        for (UserModel userModel : getGatewayUsersResponseEntityResponse.a().getUserModels()) {
                            // Only the current user's entry affects the admin gateway list.
                            if (Objects.equals(AppPreferences.getInstance().getUserId(), userModel.getUserId())) {
                                if (userModel.isAdmin()) {
                                    AppPreferences.getInstance().addAdminGateway(gatewayId);
                                    continue;
                                }
                                // This is reached only when the user is not an admin, so the
                                // gateway is removed from the list.
                                AppPreferences.getInstance().removeAdminGateway(gatewayId);
                            }
                        }
                        // saveAll gets the same user list and the current user id from
                        // AppPreferences; its result is dropped and the response passed on.
                        return mUserModelDao.saveAll(getGatewayUsersResponseEntityResponse.a().getUserModels(),
                                        gatewayId, AppPreferences.getInstance().getUserId())
                                .e(b -> getGatewayUsersResponseEntityResponse);
                    } else {
                        // On failure the admin list is not touched and nothing is saved;
                        // handleError's result is replaced by the response.
                        return handleError(getGatewayUsersResponseEntityResponse.b(), gatewayId)
                                .e(justresponse -> getGatewayUsersResponseEntityResponse);
                    }
                })
                .b(lResponse -> {
                    if (lResponse.c()) {
                        EventBus.getInstance().post(new DataSyncEvent(gatewayId, 16));
                    }
                })
                .a((e_2<Throwable>) this::handleError)
                .e(l::c);
    }

    public s<Boolean> update(UserModel userModel) {
        return mUserModelDao.update(userModel);
    }

    /**
     * Parameters go straight through to the DAO in the same order, the device id included.
     */
    public s<Boolean> validateAndSaveAllDb(List<UserDeviceModel> userDeviceModels,
                                           String gaewayId, String userId, String deviceId) {
        return mUserDeviceModelDao.validateAndSaveAll(userDeviceModels, gaewayId, userId, deviceId);
    }

    public s<Integer> delete(UserModel userModel) {
        return mUserModelDao.delete(userModel);
    }


}
