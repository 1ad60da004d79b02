/*
 * Tracks gateways whose security state change is still awaited, in one static map keyed by gateway
 * id and shared by all instances. addLoadingGW records an entry with a security state and posts it
 * on the given Handler to run once after 15 seconds. When it runs, it fetches the gateway state
 * from the API. On success it applies that state to the stored gateway, lets processGW drop the
 * entry if the state now differs from the recorded one, and saves the gateway. Whatever the
 * outcome, checkIfTimeOuted then treats a still-present entry as timed out.
 */
package cz.o2.smartbox.entity;

import android.os.Handler;
import android.widget.Toast;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.api.APIRequest;
import cz.o2.smartbox.api.request.GatewayStateRequest;
import cz.o2.smartbox.common.enums.SecurityStateEnum;
import cz.o2.smartbox.common.room.db.model.GatewayModel;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.RxUtils;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.entity.repo.GatewayRepository;
import cz.o2.smartbox.utility.AppPreferences;

import e.a.s;

import java.util.HashMap;

public class NewSecurityItemLoadingEntity implements Runnable {
    private static HashMap<String, NewSecurityItemLoadingEntity> sLoadingGateways = new HashMap<>(5);

    private GatewayRepository mGatewayRepository = ProjectApplication.getInstance().getGatewayRepository();
    private Handler mHandler;
    private GatewayModel mGatewayModel;
    private SecurityStateEnum mSecurityStateEnum;

    public NewSecurityItemLoadingEntity(GatewayModel gatewayModel, Handler handler, SecurityStateEnum securityStateEnum) {
        this.mGatewayModel = gatewayModel;
        this.mSecurityStateEnum = securityStateEnum;
        this.mHandler = handler;
    }

    public static void addLoadingGW(GatewayModel gatewayModel, Handler handler, SecurityStateEnum securityStateEnum) {
        NewSecurityItemLoadingEntity loadingEntity = new NewSecurityItemLoadingEntity(gatewayModel, handler, securityStateEnum);

        // Keyed by gateway id, so a second call for the same gateway replaces the earlier entry in
        // the map.
        NewSecurityItemLoadingEntity.sLoadingGateways.put(gatewayModel.getId(), loadingEntity);
        // 15000 ms: the check runs once, 15 seconds after the entry is added, and is not
        // rescheduled.
        handler.postDelayed(loadingEntity, 15000);
    }

    private void checkApi() {
        RxUtils.subscribe(APIRequest.get(GatewayStateRequest.class)
                        .getGatewayState(mGatewayModel.getId())
                        .a(response -> {
                            if (response.isSuccessful()) {
                                return mGatewayRepository
                                        .getGateway(mGatewayModel.getId())
                                        .a(gatewayModel -> {
                                            // A loaded model without an id skips applying the
                                            // state, processGW and the save.
                                            if (gatewayModel.getId() != null) {
                                                response.body().getState().setToGatewayModel(gatewayModel);
                                                // Must follow the line above, because processGW
                                                // reads the state from the updated model; a state
                                                // different from the recorded one removes the entry
                                                // before the timeout check.
                                                NewSecurityItemLoadingEntity.processGW(gatewayModel);
                                                return mGatewayRepository.saveGateway(gatewayModel);
                                            }
                                            return s.b(false);
                                        }).e(aBoolean -> response);
                            }

                            // An unsuccessful response is passed on unchanged, so the entry stays
                            // and the callback below treats it as timed out.
                            return s.b(response);
                        })
                , response -> checkIfTimeOuted(), throwable -> checkIfTimeOuted()
        );
    }

    private void checkIfTimeOuted() {
        // If the entry is still present here, no changed state was seen within the 15 seconds.
        if (NewSecurityItemLoadingEntity.sLoadingGateways.containsKey(mGatewayModel.getId())) {
            removeLoadingGW(mGatewayModel);
            if (ProjectApplication.getInstance().isDebugMode()) {
                Toast.makeText(ProjectApplication.getInstance(), R.string.request_error_timeout, Toast.LENGTH_SHORT).show();
            }
        }

        // Posted on every finished check, timed out or not, with the user id rather than the
        // gateway id.
        EventBus.getInstance().post(new DataSyncEvent(AppPreferences.getInstance().getUserId(), 4));
    }

    public static void clearLoadingGw() {
        // Posted callbacks are not removed, so entities still run later; their check then finds no
        // entry and only posts the sync event.
        NewSecurityItemLoadingEntity.sLoadingGateways.clear();
    }

    public static SecurityStateEnum getSecurityStateEnum(GatewayModel gatewayModel) {
        if (NewSecurityItemLoadingEntity.sLoadingGateways.containsKey(gatewayModel.getId())) {
            return NewSecurityItemLoadingEntity.sLoadingGateways.get(gatewayModel.getId()).getSecurityStateEnum();
        }

        return null;
    }

    public static boolean hasLoadingGW(GatewayModel gatewayModel) {
        return NewSecurityItemLoadingEntity.sLoadingGateways.containsKey(gatewayModel.getId());
    }

    public static void processGW(GatewayModel gatewayModel) {
        SecurityStateEnum securityStateEnum = SecurityStateEnum.getGatewayState(gatewayModel);
        NewSecurityItemLoadingEntity entity = NewSecurityItemLoadingEntity.sLoadingGateways.get(gatewayModel.getId());
        if (entity != null) {
            if (securityStateEnum != entity.getSecurityStateEnum()) {
                removeLoadingGW(gatewayModel);
            }
        }
    }

    public static void removeLoadingGW(GatewayModel gatewayModel) {
        NewSecurityItemLoadingEntity entity = NewSecurityItemLoadingEntity.sLoadingGateways.remove(gatewayModel.getId());
        if (entity != null) {
            entity.cancel();
        }
    }

    public void cancel() {
        // Only removes this runnable's pending callback; removeLoadingGW takes care of the map
        // entry.
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        checkApi();
    }

    public SecurityStateEnum getSecurityStateEnum() {
        return mSecurityStateEnum;
    }
}
