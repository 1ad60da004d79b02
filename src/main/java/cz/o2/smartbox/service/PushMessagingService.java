/*
 * Receives Firebase push messages and turns them into Android notifications for a gateway, or uses
 * them to clear earlier ones. onMessageReceived filters each message by online state, type, expiry
 * and the hidden flag, then has the repository parse and store it, creates the gateway's channel
 * and dispatches to one show method per message type. Action buttons broadcast to
 * PushActionReceiver, and content taps open the main screen or PushActionActivity. The show
 * methods register TOTP, security breach and water leak notifications in the repository's shared
 * map. The cancel methods use that map to remove shown notifications and their stored rows.
 * onCreate must run before any message is handled, because every show and cancel path uses the
 * notification manager it creates.
 */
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

import cz.o2.smartbox.R;
import cz.o2.smartbox.core.abstractions.AnalyticsTracker;
import cz.o2.smartbox.core.abstractions.FeatureRouter;
import cz.o2.smartbox.core.db.dao.NotificationModelDao;
import cz.o2.smartbox.core.db.model.NotificationModel;
import cz.o2.smartbox.core.enums.PushMessageType;
import cz.o2.smartbox.push.NotificationActionType;
import cz.o2.smartbox.push.NotificationUtil;
import cz.o2.smartbox.push.PushActionActivity;
import cz.o2.smartbox.push.PushActionReceiver;
import cz.o2.smartbox.push.domain.NotificationRepository;
import cz.o2.smartbox.repo.CurrentUserRepository;
import cz.o2.smartbox.repo.OnlineRepository;
import cz.o2.smartbox.state.domain.GatewayStateRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.koin.java.KoinJavaComponent;

public class PushMessagingService extends FirebaseMessagingService {

    /**
     * Resolved through Koin when the service object is constructed, so Koin must already be
     * started at that point. The same applies to every field below that uses
     * KoinJavaComponent.get.
     */
    private final NotificationRepository notificationRepository = KoinJavaComponent.get(NotificationRepository.class);

    /**
     * The repository's map, shared with PushActionReceiver and PushActionActivity, which remove
     * what they handle. It is keyed by the notification id passed to notify(). Only TOTP, security
     * breach and water leak notifications are registered here, so only those can be cancelled
     * later by gateway or by type.
     */
    private final SparseArray<NotificationModel> notifications = notificationRepository.getNotificationMap();

    /**
     * Holds the stored notification rows; the cancel methods delete from it by gateway and type
     * name, or by type name alone.
     */
    private final NotificationModelDao gatewayDao = KoinJavaComponent.get(NotificationModelDao.class);

    /**
     * Registers a shown notification under the id it was posted with. append is fastest when ids
     * arrive in increasing order, as they do from getNextNotificationId.
     */
    public void addNotification(int notificationId, NotificationModel notification) {
        notifications.append(notificationId, notification);
    }

    /**
     * Assigned in onCreate rather than at construction; the show and cancel helpers rely on it
     * being set.
     */
    private NotificationManagerCompat notificationManager;
    private final FeatureRouter featureRouter = KoinJavaComponent.get(FeatureRouter.class);
    private final AnalyticsTracker analyticsTracker = KoinJavaComponent.get(AnalyticsTracker.class);
    private final CurrentUserRepository currentUserRepository = KoinJavaComponent.get(CurrentUserRepository.class);
    private final OnlineRepository onlineRepository = KoinJavaComponent.get(OnlineRepository.class);
    private final GatewayStateRepository gatewayStateRepository = KoinJavaComponent.get(GatewayStateRepository.class);

    @Override
    public void onCreate() {
        super.onCreate();
        // NotificationManagerCompat.from needs a Context, and the service's Context is usable from
        // onCreate onward.
        notificationManager = NotificationManagerCompat.from(this);
    }

    /**
     * Runs a call of the (suspending) repositories and waits for it; FCM calls onMessageReceived
     * and onNewToken on its own worker thread.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) {
        try {
            // runBlocking blocks the FCM worker thread until the suspending call finishes and
            // returns its result.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            // On interruption the caller receives null, which onMessageReceived treats like an
            // unparseable message and stops.
            return null;
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // While the online flow is false, every incoming message is dropped without being logged,
        // stored or shown.
        if (onlineRepository.getOnlineFlow().getValue()) {

            Map<String, String> data = remoteMessage.getData();
            InstabugLog.d("Push received: " + data.toString());

            // The type key is required; a message without it is ignored before anything else
            // happens.
            String notificationTypeString = data.get("type");

            if (notificationTypeString == null) {
                return;
            }

            try {
                // A missing or non-numeric ttl makes parseLong throw, and the empty catch then
                // lets the message through as if it never expired.
                long ttl = Long.parseLong(data.get("ttl"));
                // The ttl is an absolute epoch time in milliseconds, and 0 means no expiry. For
                // example, ttl 1000 with the clock at 5000 drops the message, while ttl 9000 keeps
                // it.
                if (ttl != 0 && ttl < new Date().getTime()) {
                    return;
                }
            } catch (Exception e) {

            }

            PushMessageType notificationType = PushMessageType.Companion.getTypeFromString(notificationTypeString);

            boolean hidden = false;

            // Boolean.parseBoolean returns false for a missing key, so only an explicit "true"
            // hides a message. The three cleared types are always hidden.
            if (Boolean.parseBoolean(data.get("hidden"))
                    || notificationType == PushMessageType.FIRE_ALARM_CLEARED
                    || notificationType == PushMessageType.SECURITY_BREACH_CLEARED
                    || notificationType == PushMessageType.WATER_LEAK_ALARM_CLEARED) {

                hidden = true;
            }

            String clearType = data.get("clear_type");
            // An explicit clear_type takes precedence over the type derived in the switch below.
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

                // clearType stays null only when a message carries hidden=true but is none of the
                // three cleared types; such a message clears nothing and still shows nothing.
                if (clearType != null) {
                    cancelGatewayNotifications(data, clearType);
                }
                return;
            }

            // Remove previous verification code notifications.
            if (notificationType == PushMessageType.TOTP) {
                // This runs before the new code is stored and shown, so at most one TOTP
                // notification remains registered and visible.
                cancelTypeNotifications(notificationType.getType());
            }

            // Convert type
            PushMessageType messageType = notificationType == PushMessageType.CONNECTION_LOST ? PushMessageType.SECURITY_BREACH : notificationType;

            // Parsing uses the original type, so a CONNECTION_LOST message is stored as received
            // and only displayed as a security breach.
            NotificationModel notification = await((scope, continuation) -> notificationRepository.parseAndSavePushMessage(notificationType, data, continuation));
            // A message without an id (or a TOTP without an algorithm) is neither stored nor shown.
            if (notification == null) {
                return;
            }
            // The gateway's channel is created before any show method posts to it.
            await((scope, continuation) -> notificationRepository.createChannel(this, notification.getGatewayId(), continuation));
            {
                // The switch uses the converted type, so CONNECTION_LOST reaches
                // showSecurityBreachNotification. Unlisted types fall to the default branch.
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
                // The RSVP confirmation is sent only after the notification branch has run.
                sendRsvpConfirmation(data);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // Only an online device asks the repository to update the push token; the token argument
        // itself is not passed on.
        super.onNewToken(token);
        if (onlineRepository.getOnlineFlow().getValue()) {

            await((scope, continuation) -> currentUserRepository.updatePushToken(continuation));
        }
    }

    /**
     * Drops the map entry only. The posted notification and its stored row are left as they are.
     */
    public void removeNotification(int notificationId) {
        notifications.remove(notificationId);
    }

    /**
     * Cancels the shown notifications whose gateway and type string both match, removes them from
     * the shared map and deletes their stored rows.
     */
    public void cancelNotifications(NotificationManagerCompat notificationManager, String gatewayId, String type) {

        List<Integer> indexes = new ArrayList<>();
        for (int index = 0; index < notifications.size(); index++) {
            NotificationModel notification = notifications.valueAt(index);
            // gatewayId may be null when the message carried no gateway_id; equals(null) is false,
            // so no registered entry can match in that case.
            if (notification.getGatewayId().equals(gatewayId) && Objects.equals(notification.getType().getType(), type)) {
                notificationManager.cancel(notifications.keyAt(index));
                indexes.add(index);
            }
        }

        // Indexes are collected first and removed from the highest down. Removing inside the loop
        // would shift the indexes that are still to be visited. With matches at indexes 1 and 3,
        // removing 3 first leaves index 1 still pointing at its entry.
        Collections.reverse(indexes);
        for (int index : indexes) {
            notifications.removeAt(index);
        }

        // The stored rows hold the type's name; a null gatewayId matches no row either.
        if (gatewayId != null) {
            // The type string is converted to a PushMessageType and its name is passed to the DAO.
            await((scope, continuation) -> gatewayDao.deleteNotifs(gatewayId, PushMessageType.Companion.getTypeFromString(type).name(), continuation));
        }
    }

    /**
     * Same sweep as cancelNotifications but across every gateway. The database delete runs even
     * when no registered entry matched.
     */
    public void cancelNotificationsByType(NotificationManagerCompat notificationManager, String type) {

        List<Integer> indexes = new ArrayList<>();
        for (int index = 0; index < notifications.size(); index++) {
            NotificationModel notification = notifications.valueAt(index);
            if (Objects.equals(notification.getType().getType(), type)) {
                notificationManager.cancel(notifications.keyAt(index));
                indexes.add(index);
            }
        }

        Collections.reverse(indexes);
        for (int index : indexes) {
            notifications.removeAt(index);
        }

        // Unlike the gateway variant there is no null guard here; type comes from a non-null
        // PushMessageType at the only call site in this class.
        await((scope, continuation) -> gatewayDao.deleteNotifsByType(PushMessageType.Companion.getTypeFromString(type).name(), continuation));
    }

    private void showPairNotification(NotificationModel notification, PushMessageType messageType) {

        long ttl = notification.getTtl();
        // A pair request without a positive ttl gets one minute from now. With the clock at
        // 1,000,000 ms, the ttl becomes 1,060,000.
        if (ttl <= 0) {
            ttl = new Date().getTime() + 60 * 1000;
        }

        NotificationCompat.Builder builder = NotificationUtil.INSTANCE.getDefaultBuilder(this, notification.getGatewayId(), null, notification.getText(), messageType, ttl);

        // The id is taken before the action intents are built, because each one carries it so the
        // receiver can act on this exact notification.
        int notificationId = notificationRepository.getNextNotificationId();

        // ACCEPT ACTION
        Intent allOkIntent = featureRouter.getPushActionIntent();
        allOkIntent.setClass(this, PushActionReceiver.class);
        NotificationUtil.putExtras(allOkIntent, notification, notificationId);
        allOkIntent.putExtra("EXTRA_ACTION_TYPE", NotificationActionType.PAIR_ACCEPT);

        // The request code combines the notification id with the action's ordinal, so accept and
        // reject get distinct PendingIntents. FLAG_UPDATE_CURRENT would otherwise let one
        // overwrite the other's extras.
        PendingIntent allOkPendingIntent = PendingIntent.getBroadcast(this, NotificationUtil.INSTANCE.convertMessageIdToRequestCode(notificationId, NotificationActionType.PAIR_ACCEPT.ordinal()), allOkIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_pair_accept, getString(R.string.push_pair_accept), allOkPendingIntent);

        // Reject
        Intent rejectIntent = featureRouter.getPushActionIntent();
        rejectIntent.setClass(this, PushActionReceiver.class);
        NotificationUtil.putExtras(rejectIntent, notification, notificationId);
        rejectIntent.putExtra("EXTRA_ACTION_TYPE", NotificationActionType.PAIR_REJECT);
        // Only reject sets an analytics action type; the accept intent carries none.
        rejectIntent.putExtra("EXTRA_ANALYTICS_ACTION_TYPE", PushMessageType.PAIR_REJECT);

        PendingIntent rejectPendingIntent = PendingIntent.getBroadcast(this, NotificationUtil.INSTANCE.convertMessageIdToRequestCode(notificationId, NotificationActionType.PAIR_REJECT.ordinal()), rejectIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_pair_reject, getString(R.string.push_pair_reject), rejectPendingIntent);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        Intent startIntent = featureRouter.getMainIntent();
        startIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // The main intent is placed on a fresh back stack for the content tap.
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is added to it before it is wrapped.
        stackBuilder.addNextIntent(startIntent);


        // This reuses the accept action's request code. It is an activity PendingIntent, while the
        // accept action is a broadcast PendingIntent.
        PendingIntent intent = stackBuilder.getPendingIntent(NotificationUtil.INSTANCE.convertMessageIdToRequestCode(notificationId, NotificationActionType.PAIR_ACCEPT.ordinal()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(intent);
        builder.setAutoCancel(true);


        // Pair notifications are not registered in the shared map, so the cancel methods never
        // remove them.
        notificationManager.notify(notificationId, builder.build());
    }

    private void showLockNotification(NotificationModel notification, PushMessageType messageType) {
        NotificationCompat.Builder builder = NotificationUtil.INSTANCE.getDefaultBuilder(this, notification.getGatewayId(), null, notification.getText(), messageType, notification.getTtl());

        String gatewayId = notification.getGatewayId();
        Intent notificationIntent = featureRouter.getMainIntent();
        // Extras for the content tap carry 0 instead of the notification id; only the action
        // intents need the real id.
        NotificationUtil.putExtras(notificationIntent, notification, 0);
        notificationIntent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.CHANGE_GW);
        // The request code is the gateway id's hash. Content intents for the same gateway that
        // resolve to an equal Intent therefore share one PendingIntent, and FLAG_UPDATE_CURRENT
        // gives them the newest notification's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, gatewayId.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        // The id is taken only after the builder is complete, since no intent of this notification
        // needs it.
        int notificationId = notificationRepository.getNextNotificationId();

        notificationManager.notify(notificationId, builder.build());
    }

    private void showUnlockNotification(NotificationModel notification, PushMessageType messageType) {
        // Built the same way as the lock notification; only the message type and therefore the
        // builder's content differ.
        NotificationCompat.Builder builder = NotificationUtil.INSTANCE.getDefaultBuilder(this, notification.getGatewayId(), null, notification.getText(), messageType, notification.getTtl());

        String gatewayId = notification.getGatewayId();
        Intent notificationIntent = featureRouter.getMainIntent();
        NotificationUtil.putExtras(notificationIntent, notification, 0);
        notificationIntent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.CHANGE_GW);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, gatewayId.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        int notificationId = notificationRepository.getNextNotificationId();
        notificationManager.notify(notificationId, builder.build());
    }

    private void showCampaignNotification(NotificationModel notification, PushMessageType messageType) {

        // Receipt is tracked as soon as the campaign is dispatched, before the notification is
        // built, so it counts even if posting fails later.
        analyticsTracker.trackCampaignPushReceived(notification.getCampaignId());

        NotificationCompat.Builder builder = NotificationUtil.INSTANCE.getDefaultBuilder(this, notification.getGatewayId(), null, notification.getText(), messageType, notification.getTtl());
        // Notifications are grouped by type string, so several campaign pushes stack under one
        // group.
        builder.setGroup(messageType.getType());
        builder.setAutoCancel(true);

        String gatewayId = notification.getGatewayId();
        // The tap goes to PushActionActivity directly rather than the router's main intent, so
        // that activity decides what to do with the URL or gateway switch.
        Intent intent = new Intent(this, PushActionActivity.class);
        NotificationUtil.putExtras(intent, notification, 0);
        // Pass the campaign URL along when there is one, otherwise switch to the gateway
        if (!TextUtils.isEmpty(notification.getUrl())) {
            intent.putExtra("EXTRA_ACTION_TYPE", messageType);
            intent.putExtra("EXTRA_URL", notification.getUrl());
        } else {
            intent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.CHANGE_GW);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, gatewayId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(pendingIntent);

        int notificationId = notificationRepository.getNextNotificationId();
        notificationManager.notify(notificationId, builder.build());
    }

    private void showDefaultNotification(NotificationModel notification, PushMessageType messageType) {
        // Used for all types without a dedicated branch, and by handleArmNotPossible after it
        // clears the gateway's loading state.
        NotificationCompat.Builder builder = NotificationUtil.INSTANCE.getDefaultBuilder(this, notification.getGatewayId(), null, notification.getText(), messageType, notification.getTtl());
        builder.setGroup(messageType.getType());
        builder.setAutoCancel(true);

        String gatewayId = notification.getGatewayId();
        Intent intent = featureRouter.getMainIntent();
        NotificationUtil.putExtras(intent, notification, 0);
        intent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.CHANGE_GW);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, gatewayId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        int notificationId = notificationRepository.getNextNotificationId();
        notificationManager.notify(notificationId, builder.build());
    }

    private void showTotpNotification(NotificationModel notification, PushMessageType messageType) {

        String text = notification.getText();
        String cert = notification.getTotpCode();
        // When a code is present, it replaces the message text entirely with the localized
        // verification string.
        if (cert != null) {
            String resultMessage = getString(R.string.verification_code_push_notification, cert);
            text = resultMessage;
        }

        // With neither a code nor text, nothing is shown. The message has already been stored by
        // parseAndSavePushMessage, and the RSVP confirmation still runs afterwards.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        NotificationCompat.Builder builder = NotificationUtil.INSTANCE.getDefaultBuilder(this, notification.getGatewayId(), null, text, messageType, notification.getTtl());
        builder.setGroup(messageType.getType());
        builder.setAutoCancel(true);

        String gatewayId = notification.getGatewayId();
        Intent intent = featureRouter.getMainIntent();
        NotificationUtil.putExtras(intent, notification, 0);
        // Unlike most branches, no EXTRA_ACTION_TYPE is set here, so the tap only opens the main
        // screen with the notification's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, gatewayId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(pendingIntent);

        int notificationId = notificationRepository.getNextNotificationId();

        // Registering the notification lets the next TOTP message cancel it by type.
        addNotification(notificationId, notification);

        notificationManager.notify(notificationId, builder.build());
    }

    private void showSecurityBreachNotification(NotificationModel notification, PushMessageType messageType) {
        NotificationCompat.Builder builder = NotificationUtil.INSTANCE.getDefaultBuilder(this, notification.getGatewayId(), null, notification.getText(), messageType, notification.getTtl());

        // The id is needed by all three action intents below, so it is taken first.
        int notificationId = notificationRepository.getNextNotificationId();

        String gatewayId = notification.getGatewayId();
        Intent notificationIntent = featureRouter.getMainIntent();
        NotificationUtil.putExtras(notificationIntent, notification, 0);
        notificationIntent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.CHANGE_GW);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, gatewayId.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        // UNLOCK ACTION
        Intent unlockIntent = featureRouter.getPushActionIntent();
        unlockIntent.setClass(this, PushActionReceiver.class);
        NotificationUtil.putExtras(unlockIntent, notification, notificationId);
        unlockIntent.putExtra("EXTRA_ACTION_TYPE", NotificationActionType.BREACH_UNLOCK);
        // The unlock broadcast carries a separate analytics type; the all-OK broadcast below sets
        // none.
        unlockIntent.putExtra("EXTRA_ANALYTICS_ACTION_TYPE", PushMessageType.SECURITY_BREACH_UNLOCK);

        PendingIntent unlockPendingIntent = PendingIntent.getBroadcast(this, NotificationUtil.INSTANCE.convertMessageIdToRequestCode(notificationId, NotificationActionType.BREACH_UNLOCK.ordinal()), unlockIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_unlock_notif, getString(R.string.push_unlock), unlockPendingIntent);

        // All OK action
        Intent allOkIntent = featureRouter.getPushActionIntent();
        allOkIntent.setClass(this, PushActionReceiver.class);
        NotificationUtil.putExtras(allOkIntent, notification, notificationId);
        allOkIntent.putExtra("EXTRA_ACTION_TYPE", NotificationActionType.BREACH_OK);
        PendingIntent allOkPendingIntent = PendingIntent.getBroadcast(this, NotificationUtil.INSTANCE.convertMessageIdToRequestCode(notificationId, NotificationActionType.BREACH_OK.ordinal()), allOkIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_pair_accept, getString(R.string.push_all_ok), allOkPendingIntent);

        // DELETE ACTION
        Intent deleteIntent = featureRouter.getPushActionIntent();
        deleteIntent.setClass(this, PushActionReceiver.class);
        deleteIntent.putExtra("EXTRA_ACTION_TYPE", NotificationActionType.DELETE);
        deleteIntent.putExtra("EXTRA_ANALYTICS_ACTION_TYPE", PushMessageType.NOTIFICATION_DELETED);
        // Here the extras are added after EXTRA_ACTION_TYPE, unlike the other intents. It makes no
        // difference because the keys do not overlap unless putExtras writes EXTRA_ACTION_TYPE
        // too.
        NotificationUtil.putExtras(deleteIntent, notification, notificationId);

        // The request code is the Intent object's hash code. Each notification therefore gets its
        // own delete PendingIntent rather than one shared per gateway.
        PendingIntent deleteAction = PendingIntent.getBroadcast(this, deleteIntent.hashCode(), deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The delete intent fires when the user dismisses the notification, so PushActionReceiver
        // can clean up the map entry and the stored row.
        builder.setDeleteIntent(deleteAction);
        // Registered so a later cleared message, or a clear_type of this type for the same
        // gateway, can cancel it.
        addNotification(notificationId, notification);

        notificationManager.notify(notificationId, builder.build());
    }

    private void showWaterLeakNotification(NotificationModel notification, PushMessageType messageType) {

        NotificationCompat.Builder builder = NotificationUtil.INSTANCE.getDefaultBuilder(this, notification.getGatewayId(), null, notification.getText(), messageType, notification.getTtl());

        int notificationId = notificationRepository.getNextNotificationId();

        String gatewayId = notification.getGatewayId();
        Intent notificationIntent = featureRouter.getMainIntent();
        // This content intent carries the real notification id, unlike the other branches' content
        // intents, which carry 0.
        NotificationUtil.putExtras(notificationIntent, notification, notificationId);
        notificationIntent.putExtra("EXTRA_ACTION_TYPE", PushMessageType.CHANGE_GW);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, gatewayId.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        // All OK action
        Intent allOkIntent = featureRouter.getPushActionIntent();
        allOkIntent.setClass(this, PushActionReceiver.class);
        NotificationUtil.putExtras(allOkIntent, notification, notificationId);
        allOkIntent.putExtra("EXTRA_ACTION_TYPE", NotificationActionType.FLOOD_OK);
        // Uses the FLOOD_OK ordinal, so its request code differs from the same notification's
        // delete intent and from other notifications' actions.
        PendingIntent allOkPendingIntent = PendingIntent.getBroadcast(this, NotificationUtil.INSTANCE.convertMessageIdToRequestCode(notificationId, NotificationActionType.FLOOD_OK.ordinal()), allOkIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_pair_accept, getString(R.string.push_all_ok), allOkPendingIntent);

        // DELETE ACTION
        Intent deleteIntent = featureRouter.getPushActionIntent();
        deleteIntent.setClass(this, PushActionReceiver.class);
        deleteIntent.putExtra("EXTRA_ACTION_TYPE", NotificationActionType.DELETE);
        deleteIntent.putExtra("EXTRA_ANALYTICS_ACTION_TYPE", PushMessageType.NOTIFICATION_DELETED);
        NotificationUtil.putExtras(deleteIntent, notification, notificationId);

        PendingIntent deleteAction = PendingIntent.getBroadcast(this, deleteIntent.hashCode(), deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setDeleteIntent(deleteAction);
        // Registered so a WATER_LEAK_ALARM_CLEARED message for this gateway removes it.
        addNotification(notificationId, notification);

        notificationManager.notify(notificationId, builder.build());
    }

    private void showNoActivePackageNotification(NotificationModel notification, PushMessageType messageType) {
        NotificationCompat.Builder builder = NotificationUtil.INSTANCE.getDefaultBuilder(this, notification.getGatewayId(), null, notification.getText(), messageType, notification.getTtl());
        builder.setGroup(messageType.getType());
        builder.setAutoCancel(true);

        String gatewayId = notification.getGatewayId();
        Intent intent = featureRouter.getMainIntent();
        NotificationUtil.putExtras(intent, notification, 0);
        // No EXTRA_ACTION_TYPE is added, so tapping only opens the main screen with the
        // notification's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, gatewayId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(pendingIntent);

        int notificationId = notificationRepository.getNextNotificationId();
        notificationManager.notify(notificationId, builder.build());
    }

    private void cancelGatewayNotifications(Map<String, String> data, String type) {
        // gateway_id may be absent; a null id then matches no registered notification and skips
        // the database delete.
        String gatewayId = data.get("gateway_id");
        cancelNotifications(notificationManager, gatewayId, type);
    }

    /**
     * Forwards to the public method with the service's own notification manager, which onCreate
     * has already set.
     */
    private void cancelTypeNotifications(String type) {
        cancelNotificationsByType(notificationManager, type);
    }

    private void sendRsvpConfirmation(Map<String, String> data) {
        // parseBoolean returns false for a missing rsvp key, so only an explicit "true" triggers
        // the confirmation.
        boolean isRsvp = Boolean.parseBoolean(data.get("rsvp"));
        String notificationId = data.get("id");
        if (isRsvp) {
            // The message's raw id from the payload is sent back, not the Android notification id.
            // The call blocks the FCM thread until the repository finishes.
            await((scope, continuation) -> notificationRepository.confirmPushReceived(notificationId, continuation));
        }
    }

    private void handleArmNotPossible(NotificationModel notification, PushMessageType messageType) {
        // Ensure that loading state is removed from GW if arm not possible message was received
        String gatewayId = notification.getGatewayId();

        // Called before the notification is posted, so the gateway's loading state is cleared even
        // if posting fails.
        gatewayStateRepository.cancelGatewayLoading(gatewayId);

        // Show push normally
        showDefaultNotification(notification, messageType);
    }
}
