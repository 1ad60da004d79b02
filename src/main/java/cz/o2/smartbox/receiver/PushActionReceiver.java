/*
 * Runs the actions that push notifications send back as broadcasts. onReceive reads the
 * PushMessageType extra, logs an analytics event and picks one handler per type. Some handlers
 * open MainActivity or settings, first making the notification's gateway the selected one in
 * AppPreferences. Others send a request for pairing, a device on/off switch or a security state
 * change, or open a URL. The notificationManager and appPreferences fields are filled lazily in
 * onReceive, so every handler relies on onReceive running first. A failed security request posts a
 * new notification whose retry action broadcasts the same intent again.
 */
package cz.o2.smartbox.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.instabug.library.logging.InstabugLog;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.activity.MainActivity;
import cz.o2.smartbox.activity.settings.NewSettingsServiceActivity;
import cz.o2.smartbox.api.APIRequest;
import cz.o2.smartbox.api.GwRequestManager;
import cz.o2.smartbox.api.request.ConfirmPairingRequest;
import cz.o2.smartbox.api.request.SetGatewayStateRequest;
import cz.o2.smartbox.common.entity.state.ArmedStateEntity;
import cz.o2.smartbox.common.entity.state.ClearBreachStateAndUnlockEntity;
import cz.o2.smartbox.common.entity.state.ClearBreachStateEntity;
import cz.o2.smartbox.common.entity.state.ClearWaterLeakStateEntity;
import cz.o2.smartbox.common.entity.state.SetGatewayStateEntity;
import cz.o2.smartbox.common.enums.PushMessageType;
import cz.o2.smartbox.common.enums.SecurityStateEnum;
import cz.o2.smartbox.common.room.db.dao.GatewayDao;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.event.ClearEvent;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.entity.NewSecurityItemLoadingEntity;
import cz.o2.smartbox.entity.OnOffLoadingEntity;
import cz.o2.smartbox.entity.gateway.DeviceOnOffRequestEntity;
import cz.o2.smartbox.entity.repo.GatewayRepository;
import cz.o2.smartbox.model.DeviceState;
import cz.o2.smartbox.service.PushMessagingService;
import cz.o2.smartbox.utility.AppPreferences;
import cz.o2.smartbox.utility.DeviceUtils;
import cz.o2.smartbox.utility.ErrorLogger;
import cz.o2.smartbox.utility.NotificationFactory;
import cz.o2.smartbox.utility.RequestRunner;
import cz.o2.smartbox.utility.AnalyticsTracker;
import cz.o2.smartbox.utility.AppLogger;
import cz.o2.smartbox.utility.ErrorConsumer;

import e.a.s;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Performs the actions of push notifications, including taps on a notification.
 */
public class PushActionReceiver extends BroadcastReceiver {

    /**
     * Filled on the first broadcast this instance receives; the pairing and security handlers and
     * showNotification use it without a null check.
     */
    private NotificationManager notificationManager;
    /**
     * Filled lazily like notificationManager; used here only to hand out fresh notification ids.
     */
    private AppPreferences appPreferences;
    private RequestRunner requestRunner = new RequestRunner();
    /**
     * Taken from the application singleton when the receiver is constructed, before onReceive
     * runs.
     */
    private GatewayRepository gatewayRepository = ProjectApplication.getInstance().getGatewayRepository();

    /**
     * Loads the gateway named by the extra. If it has a status and differs from the stored
     * selection, it becomes the selected gateway: the changed flag is set and a ClearEvent is
     * posted. MainActivity opens in both the success and the error callback.
     */
    private void openMainForGateway(Context context, Intent intent) {
        String gatewayId = intent.getStringExtra("EXTRA_GATEWAY_ID");
        requestRunner.run(gatewayRepository.getGateway(gatewayId), gateway -> {
            AppPreferences pref = AppPreferences.getInstance();
            // Example: stored id "A", extra "B", status non-null, so the app switches to B. A null
            // extra, an extra equal to "A" or a null status keeps the current gateway.
            if (gateway.getStatus() != null && gatewayId != null && !gatewayId.equals(pref.getGatewayId())) {
                pref.setGateway(gateway);
                pref.setGatewayChanged(true);
                EventBus.getInstance().post(new ClearEvent());
            }

            Intent open = MainActivity.createIntent(context);
            // A broadcast receiver's context is not an activity, so NEW_TASK is required;
            // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking
            // another.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(open);
        }, new ErrorConsumer() {
            @Override
            public void accept(Throwable throwable) {
                // Keeps ErrorConsumer's default handling, then still opens the main screen, so a
                // failed lookup does not leave the tap without effect.
                super.accept(throwable);
                Intent open = MainActivity.createIntent(context);
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(open);
            }
        });
    }

    /**
     * Sends no request. It only deletes the stored message by uuid and dismisses the notification;
     * a missing id extra defaults to 0.
     */
    private void rejectPairing(Intent intent) {
        int messageId = intent.getIntExtra("EXTRA_MESSAGE_ID", 0);
        removeMessage(intent.getStringExtra("EXTRA_MESSAGE_UUID"));
        notificationManager.cancel(messageId);
    }

    /**
     * Same gateway switch and MainActivity launch as openMainForGateway, reached through the
     * CHANGE_GW action.
     */
    private void openMainAfterGatewayChange(Context context, Intent intent) {
        String gatewayId = intent.getStringExtra("EXTRA_GATEWAY_ID");
        requestRunner.run(gatewayRepository.getGateway(gatewayId), gateway -> {
            AppPreferences pref = AppPreferences.getInstance();

            if (gateway.getStatus() != null && gatewayId != null && !gatewayId.equals(pref.getGatewayId())) {
                pref.setGateway(gateway);
                pref.setGatewayChanged(true);
                EventBus.getInstance().post(new ClearEvent());
            }

            Intent open = MainActivity.createIntent(context);
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(open);
        }, new ErrorConsumer() {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                Intent open = MainActivity.createIntent(context);
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(open);
            }
        });
    }

    /**
     * After the same gateway switch, it builds a back stack with MainActivity under
     * NewSettingsServiceActivity, so Back from settings lands on the main screen; the error path
     * builds the same stack.
     */
    private void openSettingsForGateway(Context context, Intent intent) {
        String gatewayId = intent.getStringExtra("EXTRA_GATEWAY_ID");
        requestRunner.run(gatewayRepository.getGateway(gatewayId), gateway -> {
            AppPreferences pref = AppPreferences.getInstance();
            if (gateway.getStatus() != null && gatewayId != null && !gatewayId.equals(pref.getGatewayId())) {
                pref.setGateway(gateway);
                pref.setGatewayChanged(true);
                EventBus.getInstance().post(new ClearEvent());
            }

            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            taskStackBuilder.addNextIntent(MainActivity.createIntent(context));
            taskStackBuilder.addNextIntent(NewSettingsServiceActivity.createIntent(context));
            taskStackBuilder.startActivities();
        }, new ErrorConsumer() {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);

                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntent(MainActivity.createIntent(context));
                taskStackBuilder.addNextIntent(NewSettingsServiceActivity.createIntent(context));
                taskStackBuilder.startActivities();
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Lazy setup of the shared fields; it must come before the dispatch below, because the
        // handlers read these fields directly.
        if (notificationManager == null)
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (appPreferences == null)
            appPreferences = AppPreferences.getInstance();
        PushMessageType pushMessageType = (PushMessageType) intent.getSerializableExtra("EXTRA_ACTION_TYPE");
        // Without an action type the broadcast is ignored, with no analytics event either.
        if (pushMessageType == null) {
            return; //we won't crash here
        }

        // When present, this type is logged to analytics in place of the action type; otherwise
        // the action type itself is logged.
        PushMessageType analyticsType = (PushMessageType) intent.getSerializableExtra("EXTRA_ANALYTICS_ACTION_TYPE");

        trackNotificationAction(analyticsType == null ? pushMessageType : analyticsType);

        InstabugLog.d("PushAction: " + pushMessageType.getType());

        // Any type not listed here falls to the default branch, which opens the main screen for
        // the gateway extra.
        switch (pushMessageType) {
            case NOTIFICATION_DELETED:
                cancelNotification(intent);
                break;
            case CHANGE_GW:
                openMainAfterGatewayChange(context, intent);
                break;
            case PAIR_REJECT:
                rejectPairing(intent);
                break;
            case PAIR:
                confirmPairing(context, intent);
                break;
            case NO_ACTIVE_PACKAGE:
                openSettingsForGateway(context, intent);
                break;
            case ONOFF:
                setDeviceOnOff(intent);
                break;
            case CAMPAIGN:
                openUrl(context, intent);
                break;
            // All five security-related types share one handler, which turns each into its own
            // gateway state entity.
            case SECURITY_BREACH:
            case SECURITY_BREACH_UNLOCK:
            case LOCK_POSSIBLE:
            case UNLOCK_POSSIBLE:
            case WATER_LEAK_ALARM:
                updateSecurityState(context, intent, pushMessageType);
                break;
            default:
                openMainForGateway(context, intent);
        }
    }

    /**
     * trackCampaign runs before parsing, so the campaign counts even if opening fails. Any
     * exception from parsing or starting the activity, such as no app handling the URL, is logged
     * and not rethrown.
     */
    private void openUrl(Context context, Intent intent) {
        try {
            String url = intent.getStringExtra("EXTRA_URL");
            AppLogger.trackCampaign();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is needed to start an activity from the receiver's context.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(browserIntent);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * Switches a device on or off from a notification action. A missing state extra reads as false
     * and so sends OFF. The loading entry is given the opposite of the requested state, and a
     * Handler bound to the current thread for its timeout.
     */
    private void setDeviceOnOff(Intent intent) {
        String deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
        String onOffId = intent.getStringExtra("EXTRA_ONOFF_ID");
        String gatewayId = intent.getStringExtra("EXTRA_GATEWAY_ID");
        boolean state = intent.getBooleanExtra("EXTRA_DEVICE_STATE", false);
        final OnOffLoadingEntity loadingEntity = OnOffLoadingEntity
                .addTimeout(gatewayId, deviceId, onOffId, !state, new Handler());

        // Example: EXTRA_DEVICE_STATE true sends DeviceState.ON, while the loading entry above was
        // given false.
        s<? extends Response<?>> request = GwRequestManager.setOnOff(new DeviceOnOffRequestEntity(deviceId, state ? DeviceState.ON : DeviceState.OFF));

        // A successful response leaves the loading entry to end by itself. A non-success response
        // or an error cancels it at once, so the pending state does not wait for the timeout.
        requestRunner.run(request, response -> {
            if (!response.isSuccessful()) {
                loadingEntity.cancelManually();
            }
        }, new ErrorConsumer() {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                loadingEntity.cancelManually();
            }
        });
    }

    /**
     * Writes the type name into both a Bundle and a JSONObject under the same key for
     * AnalyticsTracker. onReceive never passes null; a null type would log the event without a
     * type.
     */
    private void trackNotificationAction(PushMessageType pushMessageType) {
        Bundle bundle = new Bundle();

        JSONObject properties = new JSONObject();

        if (pushMessageType != null) {
            bundle.putString("NOTIFICATION_TYPE", pushMessageType.getType());
            try {
                properties.put("NOTIFICATION_TYPE", pushMessageType.getType());
            } catch (JSONException e) {
                ErrorLogger.logException(e);
                e.printStackTrace();
            }
        }

        AnalyticsTracker.logEvent("notification_action", bundle, properties);
    }

    /**
     * Confirms pairing with the token from the extra. The stored message and the notification are
     * removed before the request, so they are gone whatever the result.
     */
    private void confirmPairing(Context context, Intent intent) {
        int messageId = intent.getIntExtra("EXTRA_MESSAGE_ID", 0);
        String token = intent.getStringExtra("EXTRA_TOKEN");
        removeMessage(intent.getStringExtra("EXTRA_MESSAGE_UUID"));
        notificationManager.cancel(messageId);
        s<? extends Response<?>> downloader = APIRequest.get(ConfirmPairingRequest.class).confirmPairing(token);

        requestRunner.run(downloader, response -> {
            // A 403 status shows the timeout text; any other non-success code, or a thrown error,
            // shows the generic pairing error. Success shows nothing.
            if (!response.isSuccessful()) {
                if (response.code() == 403) {
                    Toast.makeText(context, R.string.pair_user_error_timeout, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, R.string.gateway_pair_error, Toast.LENGTH_SHORT).show();
                }
            }
        }, throwable -> {
            InstabugLog.e("Pair Request error: " + throwable.toString());
            Toast.makeText(context, R.string.gateway_pair_error, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Runs when the user dismisses a notification; only the id is passed on, and a missing extra
     * gives 0.
     */
    private void cancelNotification(Intent intent) {
        int messageId = intent.getIntExtra("EXTRA_MESSAGE_ID", 0);
        PushMessagingService.onNotificationDeleted(messageId);
    }

    /**
     * A null uuid skips the database work, since callers pass the extra as it is. After deletion a
     * DataSyncEvent for the message's gateway is posted; errors go to a plain ErrorConsumer.
     */
    private void removeMessage(String uuid) {
        if (uuid == null)
            return;

        GatewayDao gatewayDao = ProjectApplication.getInstance().getDatabase().gatewayDao();

        // deletes the stored message and emits the id of its gateway
        requestRunner.run(gatewayDao
                .getMessageByUuid(uuid)
                .b(messageEntity -> {
                    // Read before the delete so the id can be passed on after the entity is
                    // removed.
                    String gatewayId = messageEntity.getGatewayId();
                    return gatewayDao
                            .deleteMessage(messageEntity)
                            .e(deleted -> gatewayId);
                }), gatewayId -> EventBus.getInstance().post(new DataSyncEvent(gatewayId, 128)), new ErrorConsumer());
    }

    /**
     * Builds the notification through NotificationFactory, adding the retry button only when a
     * PendingIntent is given.
     */
    private void showNotification(Context context, int messageId, String errorMessage, String gatewayId, PushMessageType type, PendingIntent pendingIntent) {
        NotificationCompat.Builder notification = NotificationFactory.createBuilder(context, errorMessage, gatewayId, type, 0L);
        if (pendingIntent != null) {
            notification.addAction(R.drawable.ic_restart, context.getString(R.string.button_try_again), pendingIntent);
        }
        // A negative id is replaced by a fresh one from AppPreferences; a non-negative id is used
        // as given, replacing any notification that already has it.
        messageId = messageId < 0 ? appPreferences.nextNotificationId() : messageId;
        notificationManager.notify(messageId, notification.build());
    }

    /**
     * Maps the action to a state entity, e.g. LOCK_POSSIBLE gives ArmedStateEntity(true) and
     * UNLOCK_POSSIBLE gives ArmedStateEntity(false). Any other type leaves it null and returns
     * before anything is dismissed.
     */
    private void updateSecurityState(Context context, Intent intent, PushMessageType type) {
        SetGatewayStateEntity stateEntity = null;
        switch (type) {
            case SECURITY_BREACH:
                stateEntity = new ClearBreachStateEntity();
                break;
            case SECURITY_BREACH_UNLOCK:
                stateEntity = new ClearBreachStateAndUnlockEntity();
                break;
            case WATER_LEAK_ALARM:
                stateEntity = new ClearWaterLeakStateEntity();
                break;
            case LOCK_POSSIBLE:
                stateEntity = new ArmedStateEntity(true);
                break;
            case UNLOCK_POSSIBLE:
                stateEntity = new ArmedStateEntity(false);
                break;
        }

        if (stateEntity == null) {
            return;
        }

        // Effectively final copy so the lambdas below can capture the chosen entity.
        final SetGatewayStateEntity finalStateEntity = stateEntity;
        int messageId = intent.getIntExtra("EXTRA_MESSAGE_ID", 0);
        String gatewayId = intent.getStringExtra("EXTRA_GATEWAY_ID");
        // Message and notification are removed before the request; on failure the user gets a new
        // notification instead of the old one.
        removeMessage(intent.getStringExtra("EXTRA_MESSAGE_UUID"));
        notificationManager.cancel(messageId);

        // Loads the gateway, then sends the state change for the same id, pairing the gateway with
        // the response so the callback can check both.
        requestRunner.run(gatewayRepository.getGateway(gatewayId).a(gatewayModel -> {
            return APIRequest.get(SetGatewayStateRequest.class)
                    .setState(gatewayId, finalStateEntity)
                    .e(result -> new Pair<>(gatewayModel, result));
        }), result -> {
            // Only when the gateway has a status and the request succeeded. canChangeState then
            // decides whether a loading indicator is added and a sync event posted; a disallowed
            // transition does neither.
            if (result.first.getStatus() != null && result.second.isSuccessful()) {
                SecurityStateEnum securityStateEnum = SecurityStateEnum.getGatewayState(result.first);
                if (SecurityStateEnum.canChangeState(securityStateEnum, finalStateEntity)) {
                    NewSecurityItemLoadingEntity.addLoadingGW(result.first, new Handler(), securityStateEnum);
                    EventBus.getInstance().post(new DataSyncEvent(gatewayId, 4));
                }
            }
            // On failure the intent gets a new message id, so a tap on retry re-enters this method
            // and cancels this new notification. The request code still uses the original
            // messageId, read before putExtra.
            if (!result.second.isSuccessful()) {
                int customId = appPreferences.nextNotificationId();
                intent.putExtra("EXTRA_MESSAGE_ID", customId);
                // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, so
                // the retry always carries the latest message id.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, DeviceUtils.getRequestCode(messageId, type.ordinal()), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                showNotification(context, customId, context.getString(R.string.push_connection_error), gatewayId, type, pendingIntent);
            }
        }, throwable -> {
            // A thrown error takes the same retry path as a non-success response, after logging.
            InstabugLog.e("Push Request error: " + throwable.toString());
            int customId = appPreferences.nextNotificationId();
            intent.putExtra("EXTRA_MESSAGE_ID", customId);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, DeviceUtils.getRequestCode(messageId, type.ordinal()), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            showNotification(context, customId, context.getString(R.string.push_connection_error), gatewayId, type, pendingIntent);
        });
    }
}
