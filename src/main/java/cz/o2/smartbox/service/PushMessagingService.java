package cz.o2.smartbox.service;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.instabug.library.logging.InstabugLog;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.activity.MainActivity;
import cz.o2.smartbox.api.APIRequest;
import cz.o2.smartbox.api.request.ConfirmMessageRequest;
import cz.o2.smartbox.api.request.UpdateTokenRequest;
import cz.o2.smartbox.common.enums.PushMessageType;
import cz.o2.smartbox.common.room.db.dao.GatewayDao;
import cz.o2.smartbox.common.room.db.entity.GatewayModel;
import cz.o2.smartbox.common.room.db.entity.NotificationModel;
import cz.o2.smartbox.common.utility.AppEventBus;
import cz.o2.smartbox.common.utility.RxUtils;
import cz.o2.smartbox.common.utility.event.GatewayUpdateEvent;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.entity.NewSecurityItemLoadingEntity;
import cz.o2.smartbox.entity.api.UpdateTokenRequestEntity;
import cz.o2.smartbox.entity.repo.GatewayRepository;
import cz.o2.smartbox.security.CertificateStore;
import cz.o2.smartbox.receiver.PushActionReceiver;
import cz.o2.smartbox.utility.DeviceUtils;
import cz.o2.smartbox.utility.AnalyticsTracker;
import cz.o2.smartbox.utility.analytics.CampaignTracker;
import cz.o2.smartbox.utility.ErrorLogger;
import cz.o2.smartbox.utility.NotificationFactory;
import cz.o2.smartbox.utility.AppPreferences;
import cz.o2.smartbox.utility.ConnectionUtils;
import cz.o2.smartbox.utility.ErrorConsumer;

import e.a.s;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessagingService extends FirebaseMessagingService {

    /**
     * This map is static, so it is shared by every instance of the service and lives as long as
     * the process. It is keyed by the notification id passed to notify(). Only TOTP, security
     * breach and water leak notifications are registered here, so only those can be cancelled
     * later by gateway or by type.
     */
    private static SparseArray<NotificationModel> notifications = new SparseArray<>();

    /**
     * Initialised when the class loads, so ProjectApplication.getInstance() must already return
     * the application before this service class is first touched.
     */
    private static GatewayDao gatewayDao = ProjectApplication.getInstance().getDatabase().gatewayDao();

    public static void addNotification(int notificationId, NotificationModel notification) {
        notifications.append(notificationId, notification);
    }

    private AppPreferences preferences;
    private NotificationManagerCompat notificationManager;
    GatewayRepository gatewayRepository = ProjectApplication.getInstance().getGatewayRepository();

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = AppPreferences.getInstance();
        notificationManager = NotificationManagerCompat.from(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages that arrive while offline are dropped entirely. Nothing is queued or replayed
        // once the connection returns.
        if (ConnectionUtils.isConnected()) {

            Map<String, String> data = remoteMessage.getData();
            InstabugLog.d("Push received: " + data.toString());

            String notificationTypeString = data.get("type");

            if (notificationTypeString == null) {
                return;
            }

            try {
                long ttl = Long.parseLong(data.get("ttl"));
                // ttl is treated as an absolute expiry in epoch milliseconds, and zero means
                // "never expires". A message whose ttl is missing or not a number falls into the
                // empty catch and is still shown.
                if (ttl != 0 && ttl < new Date().getTime()) {
                    return;
                }
            } catch (Exception e) {

            }

            PushMessageType notificationType = PushMessageType.getTypeFromString(notificationTypeString);
            trackNotificationReceived(notificationType);

            boolean hidden = false;

            // Hidden messages never produce a visible notification; they only cancel earlier ones.
            // The three *_CLEARED types are always hidden, whatever the "hidden" flag says.
            if (Boolean.parseBoolean(data.get("hidden"))
                    || notificationType == PushMessageType.FIRE_ALARM_CLEARED
                    || notificationType == PushMessageType.SECURITY_BREACH_CLEARED
                    || notificationType == PushMessageType.WATER_LEAK_ALARM_CLEARED) {

                hidden = true;
            }

            String clearType = data.get("clear_type");
            // An explicit clear_type from the payload takes precedence over the type derived from
            // the cleared message.
            if (hidden && clearType != null) {
                cancelGatewayNotifications(data, clearType);
                return;
            } else if (hidden) {
                // without an explicit clear type, derive it from the cleared message type
                switch (notificationType) {
                    case FIRE_ALARM_CLEARED:
                        clearType = PushMessageType.FIRE_DETECTED.getType();
                        break;
                    case SECURITY_BREACH_CLEARED:
                        clearType = PushMessageType.SECURITY_BREACH.getType();
                        break;
                    case WATER_LEAK_ALARM_CLEARED:
                        clearType = PushMessageType.WATER_LEAK_ALARM.getType();
                        break;
                }

                // A hidden message of any other type that has no clear_type leaves clearType null,
                // so it is dropped without cancelling anything.
                if (clearType != null) {
                    cancelGatewayNotifications(data, clearType);
                }
                return;
            }

            // Remove previous verification code notifications.
            if (notificationType == PushMessageType.TOTP) {
                // Old verification codes are cancelled before the new one is built, so at most the
                // latest code stays visible.
                cancelTypeNotifications(notificationType.getType());
            }

            // Convert type
            PushMessageType messageType = notificationType == PushMessageType.CONNECTION_LOST ? PushMessageType.SECURITY_BREACH : notificationType;

            // The notification model is written to the database before anything is displayed. A
            // model is therefore stored even when the display step later skips it, such as a TOTP
            // with empty text.
            RxUtils.subscribe(gatewayRepository.getFirstGateway().a(new GatewayModel())
                    .a(gateway -> createNotificationModel(notificationTypeString, data, gateway))
                    .a(notification -> {
                        return NotificationFactory.prepareForGateway(this, notification.getGatewayId()).a(notification);
                    }), notification -> {
                switch (messageType) {
                    case PAIR:
                        showPairNotification(notification, messageType);
                        break;

                    case LOCK_POSSIBLE:
                        showLockNotification(notification, messageType);
                        break;

                    case UNLOCK_POSSIBLE:
                        showUnlockNotification(notification, messageType);
                        break;

                    case SECURITY_BREACH:
                        showSecurityBreachNotification(notification, messageType);
                        break;

                    case WATER_LEAK_ALARM:
                        showWaterLeakNotification(notification, messageType);
                        break;

                    case ARM_NOT_POSSIBLE:
                        handleArmNotPossible(notification, messageType);
                        break;

                    case NO_ACTIVE_PACKAGE:
                        showNoActivePackageNotification(notification, messageType);
                        break;

                    case CAMPAIGN:
                        showCampaignNotification(notification, messageType);
                        break;

                    case TOTP:
                        showTotpNotification(notification, messageType);
                        break;

                    default:
                        showDefaultNotification(notification, messageType);
                        break;
                }
                // The RSVP confirmation and sync event are sent only after the notification branch
                // has run. If the model pipeline fails, the ErrorConsumer receives the error and
                // neither is sent.
                sendRsvpConfirmation(data);
                AppEventBus.getInstance().post(new DataSyncEvent(null, 128));
            }, new ErrorConsumer());
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        if (ConnectionUtils.isConnected()) {

            String authToken = AppPreferences.getInstance().getAuthToken();
            // The token is sent only when a user is logged in and the token differs from the
            // stored one. It is stored only after a successful response, so a failed update is
            // attempted again on the next token callback.
            if (authToken != null && s != null && !s.equals(AppPreferences.getInstance().getPushToken())) {
                RxUtils.subscribe(APIRequest.get(UpdateTokenRequest.class).updateToken(new UpdateTokenRequestEntity(s)), response -> {
                    if (response.c()) {
                        AppPreferences.getInstance().setPushToken(s);
                    }
                }, new ErrorConsumer());
            }
        }
    }

    public static void removeNotification(int notificationId) {
        notifications.remove(notificationId);
    }

    /**
     * Cancels the shown notifications that match both gateway and type, then deletes the matching
     * rows in the database. The database delete runs even when nothing in the in-memory map
     * matched, for example after a process restart emptied it.
     */
    public static void cancelNotifications(NotificationManagerCompat notificationManager, String gatewayId, String type) {

        List<Integer> indexes = new ArrayList<>();
        for (int index = 0; index < notifications.size(); index++) {
            NotificationModel notification = notifications.valueAt(index);
            // The stored model's gateway id is the receiver of equals, so a null gatewayId
            // argument simply matches nothing in memory. The type is compared with Objects.equals,
            // so two null types count as equal.
            if (notification.getGatewayId().equals(gatewayId) && Objects.equals(notification.getType(), type)) {
                notificationManager.cancel(notifications.keyAt(index));
                indexes.add(index);
            }
        }

        for (int index : indexes) {
            notifications.removeAt(index);
        }

        // The sync event is posted only after the delete finishes, so listeners see the updated
        // notification list.
        RxUtils.subscribe(gatewayDao.deleteNotifications(gatewayId, type), result -> {
             AppEventBus.getInstance().post(new DataSyncEvent(gatewayId, 128));
        }, new ErrorConsumer());
    }

    /**
     * Same as cancelNotifications, but across all gateways; no sync event is posted here.
     */
    public static void cancelNotificationsByType(NotificationManagerCompat notificationManager, String type) {

        List<Integer> indexes = new ArrayList<>();
        for (int index = 0; index < notifications.size(); index++) {
            NotificationModel notification = notifications.valueAt(index);
            if (Objects.equals(notification.getType(), type)) {
                notificationManager.cancel(notifications.keyAt(index));
                indexes.add(index);
            }
        }

        for (int index : indexes) {
            notifications.removeAt(index);
        }

        RxUtils.subscribe(gatewayDao.deleteNotificationsByType(type), result -> {}, new ErrorConsumer());
    }

    private void showPairNotification(NotificationModel notification, PushMessageType messageType) {

        long ttl = notification.getTtl();
        if (ttl <= 0) {
            // A pairing request with no usable ttl expires one minute from now. For example, now =
            // 1,000,000 ms gives ttl = 1,060,000 ms.
            ttl = new Date().getTime() + 60 * 1000;
        }

        NotificationCompat.Builder builder = NotificationFactory.createBuilder(this, notification.getText(), notification.getGatewayId(), messageType, ttl);

        int notificationId = preferences.nextNotificationId();

        // ACCEPT ACTION
        Intent allOkIntent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        allOkIntent.setClass(this, PushActionReceiver.class);
        NotificationFactory.putExtras(allOkIntent, notification, notificationId);

        // The request code combines the notification id with the action's ordinal. This keeps the
        // accept and reject PendingIntents distinct; with FLAG_UPDATE_CURRENT, a shared code would
        // let one overwrite the other's extras.
        PendingIntent allOkPendingIntent = PendingIntent.getBroadcast(this, DeviceUtils.combineIds(notificationId, messageType.ordinal()), allOkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(R.drawable.ic_pair_accept, getString(R.string.push_pair_accept), allOkPendingIntent);

        // Reject
        Intent rejectIntent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        rejectIntent.setClass(this, PushActionReceiver.class);
        NotificationFactory.putExtras(rejectIntent, notification, notificationId);
        // Only the reject intent carries an explicit action type. The accept intent relies on
        // whatever NotificationFactory.putExtras sets.
        rejectIntent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.PAIR_REJECT);
        rejectIntent.putExtra("EXTRA_ANALYTICS_ACTION_TYPE", PushMessageType.PAIR_REJECT);

        PendingIntent rejectPendingIntent = PendingIntent.getBroadcast(this, DeviceUtils.combineIds(notificationId, PushMessageType.PAIR_REJECT.ordinal()), rejectIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(R.drawable.ic_pair_reject, getString(R.string.push_pair_reject), rejectPendingIntent);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        Intent startIntent = MainActivity.createIntent(this, 0);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        stackBuilder.addNextIntent(startIntent);


        // This uses the same request code as the accept action, but it is an activity
        // PendingIntent, not a broadcast, so the two do not replace each other.
        PendingIntent intent = stackBuilder.getPendingIntent(DeviceUtils.combineIds(notificationId, messageType.ordinal()), PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(intent);
        builder.setAutoCancel(true);


        notificationManager.notify(notificationId, builder.build());
    }

    private void showLockNotification(NotificationModel notification, PushMessageType messageType) {
        NotificationCompat.Builder builder = NotificationFactory.createBuilder(this, notification.getText(), notification.getGatewayId(), messageType, notification.getTtl());

        String gatewayId = notification.getGatewayId();
        Intent notificationIntent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        notificationIntent.setClass(this, PushActionReceiver.class);
        // The content intent carries message id 0; only the action intents carry the real
        // notification id.
        NotificationFactory.putExtras(notificationIntent, notification, 0);
        notificationIntent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.CHANGE_GW);
        // The request code is the gateway id's hash, so all content intents for one gateway share
        // a single PendingIntent. Because of FLAG_UPDATE_CURRENT, each new notification for that
        // gateway replaces the extras of the earlier ones.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, gatewayId.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        // The id is taken after the content intent is built, which is why the content intent
        // cannot reference it.
        int notificationId = preferences.nextNotificationId();
        // LOCK ACTION
        Intent allOkIntent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        allOkIntent.setClass(this, PushActionReceiver.class);
        NotificationFactory.putExtras(allOkIntent, notification, notificationId);
        PendingIntent allOkPendingIntent = PendingIntent.getBroadcast(this, DeviceUtils.combineIds(notificationId, messageType.ordinal()), allOkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(R.drawable.ic_lock_notif, getString(R.string.push_lock), allOkPendingIntent);

        notificationManager.notify(notificationId, builder.build());
    }

    private void showUnlockNotification(NotificationModel notification, PushMessageType messageType) {
        NotificationCompat.Builder builder = NotificationFactory.createBuilder(this, notification.getText(), notification.getGatewayId(), messageType, notification.getTtl());

        String gatewayId = notification.getGatewayId();
        Intent notificationIntent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        notificationIntent.setClass(this, PushActionReceiver.class);
        NotificationFactory.putExtras(notificationIntent, notification, 0);
        notificationIntent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.CHANGE_GW);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, gatewayId.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        int notificationId = preferences.nextNotificationId();
        // UNLOCK ACTION
        Intent allOkIntent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        allOkIntent.setClass(this, PushActionReceiver.class);
        NotificationFactory.putExtras(allOkIntent, notification, notificationId);
        PendingIntent allOkPendingIntent = PendingIntent.getBroadcast(this, DeviceUtils.combineIds(notificationId, messageType.ordinal()), allOkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(R.drawable.ic_unlock_notif, getString(R.string.push_unlock), allOkPendingIntent);
        notificationManager.notify(notificationId, builder.build());
    }

    private void showCampaignNotification(NotificationModel notification, PushMessageType messageType) {

        CampaignTracker.onCampaignReceived();

        NotificationCompat.Builder builder = NotificationFactory.createBuilder(this, notification.getText(), notification.getGatewayId(), messageType, notification.getTtl());
        // Notifications of the same type are grouped together by their type string.
        builder.setGroup(messageType.getType());
        builder.setAutoCancel(true);

        String gatewayId = notification.getGatewayId();
        Intent intent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        intent.setClass(this, PushActionReceiver.class);
        NotificationFactory.putExtras(intent, notification, 0);
        // Pass the campaign URL along when there is one, otherwise switch to the gateway
        if (!TextUtils.isEmpty(notification.getUrl())) {
            intent.putExtra("EXTRA_ACTION_TYPE", messageType);
            intent.putExtra("EXTRA_URL", notification.getUrl());
        } else {
            intent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.CHANGE_GW);
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, gatewayId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent);

        int notificationId = preferences.nextNotificationId();
        notificationManager.notify(notificationId, builder.build());
    }

    private void showDefaultNotification(NotificationModel notification, PushMessageType messageType) {
        NotificationCompat.Builder builder = NotificationFactory.createBuilder(this, notification.getText(), notification.getGatewayId(), messageType, notification.getTtl());
        builder.setGroup(messageType.getType());
        builder.setAutoCancel(true);

        String gatewayId = notification.getGatewayId();
        Intent intent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        intent.setClass(this, PushActionReceiver.class);
        NotificationFactory.putExtras(intent, notification, 0);
        intent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.CHANGE_GW);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, gatewayId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        int notificationId = preferences.nextNotificationId();
        notificationManager.notify(notificationId, builder.build());
    }

    private void showTotpNotification(NotificationModel notification, PushMessageType messageType) {

        // A TOTP with no text is not shown. Its database row has already been inserted, and the
        // RSVP confirmation is still sent afterwards.
        if (TextUtils.isEmpty(notification.getText())) {
            return;
        }

        NotificationCompat.Builder builder = NotificationFactory.createBuilder(this, notification.getText(), notification.getGatewayId(), messageType, notification.getTtl());
        builder.setGroup(messageType.getType());
        builder.setAutoCancel(true);

        String gatewayId = notification.getGatewayId();
        Intent intent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        intent.setClass(this, PushActionReceiver.class);
        NotificationFactory.putExtras(intent, notification, 0);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, gatewayId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent);

        int notificationId = preferences.nextNotificationId();

        // Registered so that the next TOTP message can cancel this one through
        // cancelTypeNotifications.
        addNotification(notificationId, notification);

        notificationManager.notify(notificationId, builder.build());
    }

    private void showSecurityBreachNotification(NotificationModel notification, PushMessageType messageType) {
        NotificationCompat.Builder builder = NotificationFactory.createBuilder(this, notification.getText(), notification.getGatewayId(), messageType, notification.getTtl());

        // The id is taken before any intent is built, because the unlock, all-OK and delete
        // intents all need it.
        int notificationId = preferences.nextNotificationId();

        String gatewayId = notification.getGatewayId();
        Intent notificationIntent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        notificationIntent.setClass(this, PushActionReceiver.class);
        // The content intent carries message id 0, while the actions below carry the real id.
        NotificationFactory.putExtras(notificationIntent, notification, 0);
        notificationIntent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.CHANGE_GW);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, gatewayId.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        // UNLOCK ACTION
        Intent unlockIntent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        unlockIntent.setClass(this, PushActionReceiver.class);
        NotificationFactory.putExtras(unlockIntent, notification, notificationId);
        unlockIntent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.SECURITY_BREACH_UNLOCK);
        unlockIntent.putExtra("EXTRA_ANALYTICS_ACTION_TYPE", PushMessageType.SECURITY_BREACH_UNLOCK);

        // The unlock action's request code uses the SECURITY_BREACH_UNLOCK ordinal, so it stays
        // distinct from the all-OK action built for the same notification id.
        PendingIntent unlockPendingIntent = PendingIntent.getBroadcast(this, DeviceUtils.combineIds(notificationId, PushMessageType.SECURITY_BREACH_UNLOCK.ordinal()), unlockIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(R.drawable.ic_unlock_notif, getString(R.string.push_unlock), unlockPendingIntent);

        // All OK action
        Intent allOkIntent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        allOkIntent.setClass(this, PushActionReceiver.class);
        NotificationFactory.putExtras(allOkIntent, notification, notificationId);
        PendingIntent allOkPendingIntent = PendingIntent.getBroadcast(this, DeviceUtils.combineIds(notificationId, messageType.ordinal()), allOkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(R.drawable.ic_pair_accept, getString(R.string.push_all_ok), allOkPendingIntent);

        // DELETE ACTION
        Intent deleteIntent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        deleteIntent.setClass(this, PushActionReceiver.class);
        deleteIntent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.NOTIFICATION_DELETED);
        deleteIntent.putExtra("EXTRA_ANALYTICS_ACTION_TYPE", PushMessageType.NOTIFICATION_DELETED);
        deleteIntent.putExtra("EXTRA_MESSAGE_ID", notificationId);

        // The request code comes from the Intent object's hashCode, which Intent does not
        // override, so each delete intent normally gets its own code.
        PendingIntent deleteAction = PendingIntent.getBroadcast(this, deleteIntent.hashCode(), deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setDeleteIntent(deleteAction);
        // Registered so that a later *_CLEARED message for this gateway can cancel it.
        addNotification(notificationId, notification);
        // The gateway update event is posted before the notification is actually shown.
        AppEventBus.getInstance().post(new GatewayUpdateEvent(gatewayId));

        notificationManager.notify(notificationId, builder.build());
    }

    private void showWaterLeakNotification(NotificationModel notification, PushMessageType messageType) {

        NotificationCompat.Builder builder = NotificationFactory.createBuilder(this, notification.getText(), notification.getGatewayId(), messageType, notification.getTtl());

        int notificationId = preferences.nextNotificationId();

        String gatewayId = notification.getGatewayId();
        Intent notificationIntent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        notificationIntent.setClass(this, PushActionReceiver.class);
        // Unlike the other content intents, this one carries the real notification id.
        NotificationFactory.putExtras(notificationIntent, notification, notificationId);
        notificationIntent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.CHANGE_GW);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, gatewayId.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        // All OK action
        Intent allOkIntent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        allOkIntent.setClass(this, PushActionReceiver.class);
        NotificationFactory.putExtras(allOkIntent, notification, notificationId);
        PendingIntent allOkPendingIntent = PendingIntent.getBroadcast(this, DeviceUtils.combineIds(notificationId, messageType.ordinal()), allOkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.addAction(R.drawable.ic_pair_accept, getString(R.string.push_all_ok), allOkPendingIntent);

        // DELETE ACTION
        Intent deleteIntent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        deleteIntent.setClass(this, PushActionReceiver.class);
        deleteIntent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.NOTIFICATION_DELETED);
        deleteIntent.putExtra("EXTRA_ANALYTICS_ACTION_TYPE", PushMessageType.NOTIFICATION_DELETED);
        deleteIntent.putExtra("EXTRA_MESSAGE_ID", notificationId);

        PendingIntent deleteAction = PendingIntent.getBroadcast(this, deleteIntent.hashCode(), deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setDeleteIntent(deleteAction);
        addNotification(notificationId, notification);
        AppEventBus.getInstance().post(new GatewayUpdateEvent(gatewayId));

        notificationManager.notify(notificationId, builder.build());
    }

    private void showNoActivePackageNotification(NotificationModel notification, PushMessageType messageType) {
        NotificationCompat.Builder builder = NotificationFactory.createBuilder(this, notification.getText(), notification.getGatewayId(), messageType, notification.getTtl());
        builder.setGroup(messageType.getType());
        builder.setAutoCancel(true);

        String gatewayId = notification.getGatewayId();
        Intent intent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        intent.setClass(this, PushActionReceiver.class);
        NotificationFactory.putExtras(intent, notification, 0);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, gatewayId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent);

        int notificationId = preferences.nextNotificationId();
        notificationManager.notify(notificationId, builder.build());
    }

    private s<NotificationModel> createNotificationModel(String messageTypeString, Map<String, String> data, GatewayModel gateway) {
        NotificationModel notification = new NotificationModel();

        notification.setType(messageTypeString);
        notification.setId(data.get("id"));

        // Set default GW
        notification.setGatewayId(data.get("gateway_id"));
        // When the payload has no gateway_id, the notification is attached to the gateway supplied
        // by the caller.
        if (TextUtils.isEmpty(notification.getGatewayId())) {
            notification.setGatewayId(gateway.getId());
        }

        notification.setText(data.get("text"));
        notification.setUrl(data.get("url"));
        notification.setToken(data.get("token"));

        notification.setTimestamp(new Date().getTime());

        // ttl and interval share one try block. A missing or invalid ttl therefore skips parsing
        // interval too, and both keep the model's defaults.
        try {
            notification.setTtl(Long.parseLong(data.get("ttl")));
            notification.setInterval(Long.parseLong(data.get("interval")));
        } catch (Exception ex) {
            // Ignore missing or invalid values
        }

        PushMessageType notificationType = PushMessageType.getTypeFromString(messageTypeString);
        if (notificationType == PushMessageType.TOTP) {

            notification.setAlgorithm(data.get("algorithm"));

            try {
                // Interval is parsed again for TOTP, so a bad ttl does not lose the interval
                // needed for the code.
                notification.setInterval(Long.parseLong(data.get("interval")));
            } catch (Exception ex) {
                // Ignore missing or invalid values
            }

            // If no code can be generated, the notification keeps the raw text from the payload.
            String cert = CertificateStore.generateCode(notification.getAlgorithm(), notification.getToken());
            if (cert != null) {
                String resultMessage = getString(R.string.verification_code_push_notification, cert);
                notification.setText(resultMessage);
            }
        }

        // The inserted row id is discarded; the same model instance is passed on downstream.
        return gatewayDao.insertNotification(notification).e(rowId -> {
            return notification;
        });
    }

    private void trackNotificationReceived(PushMessageType notificationType) {

        Bundle bundle = new Bundle();

        JSONObject payloadJson = new JSONObject();
        // An unrecognised type still logs the event, just without a NOTIFICATION_TYPE entry.
        if (notificationType != null) {
            bundle.putString("NOTIFICATION_TYPE", notificationType.getType());
            try {
                payloadJson.put("NOTIFICATION_TYPE", notificationType.getType());
            } catch (JSONException e) {
                ErrorLogger.log(e);
                e.printStackTrace();
            }
        }
        AnalyticsTracker.logEvent("notification_received", bundle, payloadJson);

    }

    private void cancelGatewayNotifications(Map<String, String> data, String type) {
        String gatewayId = data.get("gateway_id");
        cancelNotifications(notificationManager, gatewayId, type);
    }

    private void cancelTypeNotifications(String type) {
        cancelNotificationsByType(notificationManager, type);
    }

    private void sendRsvpConfirmation(Map<String, String> data) {
        // A missing or non-"true" rsvp value parses as false, so no confirmation is sent.
        boolean isRsvp = Boolean.parseBoolean(data.get("rsvp"));
        String notificationId = data.get("id");
        if (isRsvp) {
            RxUtils.subscribe(APIRequest.get(ConfirmMessageRequest.class).confirmMessage(notificationId), response -> {},
                    new ErrorConsumer() {
                @Override
                public void accept(Throwable throwable) {
                    super.accept(throwable);
                    InstabugLog.e("Confirm Push Request error: " + throwable.toString());
                }
            });
        }
    }

    private void handleArmNotPossible(NotificationModel notification, PushMessageType messageType) {
        // Ensure that loading state is removed from GW if arm not possible message was received
        String gatewayId = notification.getGatewayId();

        // The gateway lookup runs asynchronously. The notification below is shown without waiting
        // for the loading state to be cleared.
        RxUtils.subscribe(gatewayRepository.getGateway(gatewayId), gateway -> {
            NewSecurityItemLoadingEntity.removeLoadingGW(gateway);
            AppEventBus.getInstance().post(new DataSyncEvent(gateway.getId(), 4));
        }, new ErrorConsumer());

        // Show push normally
        showDefaultNotification(notification, messageType);
    }
}
