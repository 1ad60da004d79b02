/*
 * Shared base for the repositories. It holds the app database and the gateway DAO, and turns
 * server error codes into changes to local state or into exceptions. handleError(int, String)
 * sends codes 400, 401 and 403 to handleForbidden, 423 to handleSuspended and 433 to
 * handleBlacklisted, and gives false for any other code. handleForbidden can produce a
 * NoGatewayException or a LogoutException, which are the two types handleError(Throwable) reacts
 * to, either by restarting into pairing or by logging out. The toast helpers show a message only
 * while the app is in the foreground and only on the main thread.
 */
package cz.o2.smartbox.entity.repo;

import android.os.Looper;
import android.widget.Toast;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.activity.onboarding.PairUserActivity;
import cz.o2.smartbox.api.GatewayApiManager;
import cz.o2.smartbox.common.room.db.AppDatabase;
import cz.o2.smartbox.common.room.db.dao.GatewayModelDao;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.enums.ErrorType;
import cz.o2.smartbox.exception.LogoutException;
import cz.o2.smartbox.exception.NoGatewayException;
import cz.o2.smartbox.utility.AppPreferences;
import cz.o2.smartbox.utility.DeviceUtils;

import e.a.s;

/**
 * Base repository class
 */
public abstract class BaseRepository {
    /**
     * Set once in the constructor from the application; subclasses read it to get their own DAOs.
     */
    AppDatabase mAppDatabase;
    private ProjectApplication mContext;
    GatewayModelDao mGatewayModelDao;

    public BaseRepository(ProjectApplication context) {
        mContext = context;
        mAppDatabase = mContext.getAppDatabase();
        mGatewayModelDao = mAppDatabase.gatewayModelDao();
    }

    /**
     * A null flag counts as not blacklisted. Only the first report for a gateway marks it and
     * saves it; a gateway that is already flagged gives false, so a repeated code posts no second
     * DataSyncEvent. The event is posted only when the Boolean, which here is the save's result,
     * is true.
     */
    protected s<Boolean> handleBlacklisted(String gatewayId) {
        return mGatewayModelDao.getById(gatewayId).b(gatewayModel -> {
            if (gatewayModel.isBlacklisted() == null || !gatewayModel.isBlacklisted()) {
                gatewayModel.setBlacklisted(true);
                return mGatewayModelDao.save(gatewayModel);
            } else {
                return s.b(false);
            }
        }).e(result -> {
            if (result) {
                EventBus.getInstance().post(new DataSyncEvent(gatewayId, 4));
            }
            return result;
        });

    }

    /**
     * Any code other than the five listed, for example 500, leaves local data unchanged and gives
     * false.
     */
    protected s<Boolean> handleError(int errorCode, String gatewayId) {
        if (errorCode == 400 || errorCode == 401 || errorCode == 403) {
            // the error code is passed on to GatewayApiManager (in handleForbidden method)
            return handleForbidden(errorCode);
        } else if (errorCode == 423) {
            return handleSuspended(gatewayId);
        } else if (errorCode == 433) {
            return handleBlacklisted(gatewayId);
        } else {
            return s.b(false);
        }
    }

    /**
     * Outcomes from GatewayApiManager are handled as follows: ALL_GW_REMOVED deletes every stored
     * gateway and then produces a NoGatewayException, LOGOUT produces a LogoutException, and any
     * other value passes through.
     */
    protected s<Boolean> handleForbidden(int errorCode) {
        return GatewayApiManager.handleForbidden(errorCode)
                .a(errorResponse -> {
                    if (errorResponse == ErrorType.ALL_GW_REMOVED) {
                        return mGatewayModelDao.deleteAll().a(s.a(new NoGatewayException()));
                    } else if (errorResponse == ErrorType.LOGOUT) {
                        return s.a(new LogoutException());
                    }
                    return s.b(errorResponse);
                })
                .e(errorResponse -> true);  // always maps to true
    }

    /**
     * Works like handleBlacklisted but on the suspended flag: null counts as not suspended, and
     * the DataSyncEvent is posted only when a change was saved.
     */
    protected s<Boolean> handleSuspended(String gatewayId) {
        return mGatewayModelDao.getById(gatewayId).b(gatewayModel -> {
            if (gatewayModel.isSuspended() == null || !gatewayModel.isSuspended()) {
                gatewayModel.setSuspended(true);
                return mGatewayModelDao.save(gatewayModel);
            } else {
                return s.b(false);
            }
        }).e(result -> {
            if (result) {
                EventBus.getInstance().post(new DataSyncEvent(gatewayId, 4));
            }
            return result;
        });
    }

    protected void longToast(int message) {
        if (mContext != null && mContext.isInForeground()) {
            // Toasts are shown only from the main thread; a call from any other thread, or while
            // the app is in the background, shows nothing.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    protected void shortToast(int message) {
        if (mContext != null && mContext.isInForeground()) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Other throwable types are ignored here. For a NoGatewayException, the has-gateway preference
     * is cleared and the toast is shown before the app restarts into PairUserActivity.
     */
    protected void handleError(Throwable error) {
        if (error instanceof NoGatewayException) {
            AppPreferences.getInstance().setHasGateway(false);
            longToast(R.string.general_error_no_gateway);
            DeviceUtils.restartWithIntent(mContext, PairUserActivity.newIntent(mContext, false));
        } else if (error instanceof LogoutException) {
            shortToast(R.string.error_logout);
            DeviceUtils.logout(mContext);
        }
    }
}
