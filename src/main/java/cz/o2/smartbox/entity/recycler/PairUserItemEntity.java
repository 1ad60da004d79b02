/*
 * Row for a pending pair-user notification. It exposes the notification text and builds the
 * broadcast PendingIntent that routes the row's action to PushActionReceiver. It also starts a
 * timer that reports the notification to the listener once its expiration window ends. The push
 * type parsed in the constructor feeds the PendingIntent request code.
 */
package cz.o2.smartbox.entity.recycler;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;

import cz.o2.smartbox.AppConstants;
import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.common.enums.PushMessageType;
import cz.o2.smartbox.common.room.db.model.NotificationModel;
import cz.o2.smartbox.recycler.DiffItem;
import cz.o2.smartbox.recycler.ExpiredListener;
import cz.o2.smartbox.receiver.PushActionReceiver;
import cz.o2.smartbox.utility.AppPreferences;
import cz.o2.smartbox.utility.DeviceUtils;
import cz.o2.smartbox.utility.NotificationFactory;

import java.util.Date;

public class PairUserItemEntity implements DiffItem {
    private NotificationModel mNotificationModel;
    private PushMessageType mPushMessageType;
    private ExpiredListener mExpiredListener;

    public PairUserItemEntity(NotificationModel notificationModel, ExpiredListener expiredListener) {
        mNotificationModel = notificationModel;
        // Parsed once here; getImplicitIntent needs it non-null to take its ordinal.
        mPushMessageType = PushMessageType.getTypeFromString(mNotificationModel.getType());
        mExpiredListener = expiredListener;
    }

    /**
     * The request code comes from the user id and the message type ordinal. The intent data is
     * built from the extras, so rows with the same user and type keep separate PendingIntents.
     */
    public PendingIntent getImplicitIntent() {
        int userId = AppPreferences.getInstance().getUserId();
        Intent intent = new Intent("cz.o2.smartbox.PUSH_ACTION");
        // Setting the class makes the broadcast explicit, so it goes to the app's own receiver.
        intent.setClass(ProjectApplication.getInstance(), PushActionReceiver.class);
        NotificationFactory.putNotificationExtras(intent, mNotificationModel, userId);
        // PendingIntent matching ignores extras but compares the data URI. Writing the whole
        // intent, extras included, into its data keeps each notification's intent distinct, and
        // FLAG_UPDATE_CURRENT then only refreshes the extras of an identical one.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        return PendingIntent.getBroadcast(ProjectApplication.getInstance(),
                DeviceUtils.getRequestCode(userId, mPushMessageType.ordinal()),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public NotificationModel getNotificationModel() {
        return mNotificationModel;
    }

    public String getText() {
        return mNotificationModel.getText();
    }

    /**
     * Content and identity both rest on NotificationModel equality, so any change to the
     * notification makes it a different row rather than an updated one.
     */
    @Override
    public boolean isContentSame(DiffItem otherItem) {
        if (this == otherItem) {
            return true;
        }

        if (otherItem == null || PairUserItemEntity.class != otherItem.getClass()) {
            return false;
        }

        PairUserItemEntity entity = (PairUserItemEntity) otherItem;
        return mNotificationModel.equals(entity.getNotificationModel());
    }

    @Override
    public boolean isItemSame(DiffItem otherItem) {
        if (this == otherItem) {
            return true;
        }

        if (otherItem == null || PairUserItemEntity.class != otherItem.getClass()) {
            return false;
        }

        PairUserItemEntity entity = (PairUserItemEntity) otherItem;
        return mNotificationModel.equals(entity.getNotificationModel());
    }

    /**
     * Remaining time is the notification time plus EXPIRATION_TIME, minus now. Example: a window
     * that ends 30000 ms from now fires onExpired after about 30 s, while an already expired one
     * gives zero or less, which CountDownTimer finishes straight away. The timer is not stored, so
     * it cannot be cancelled here, and each call starts another timer that also notifies the
     * listener.
     */
    public void startTimer() {
        long expiration = mNotificationModel.getTime() + AppConstants.EXPIRATION_TIME;
        long time = expiration - new Date().getTime();

        new CountDownTimer(time, 1000) {
            // Ticks every second but does nothing; only the finish matters.
            public void onTick(long millisUntilFinished) {}

            public void onFinish() {
                mExpiredListener.onExpired(mNotificationModel);
            }
        }.start();
    }
}
