/*
 * Shows one notification's text as a list row that expires on a timer. After startTimer, a
 * countdown runs until the notification's expiration time and then hands the notification to the
 * supplied ExpiredListener. Rows are diffed by notification equality alone.
 */
package cz.o2.smartbox.entity.recycler;

import android.os.CountDownTimer;

import cz.o2.smartbox.common.room.db.model.NotificationModel;
import cz.o2.smartbox.interfaces.ExpiredListener;
import cz.o2.smartbox.interfaces.DiffItem;

import java.util.Date;

public class TotpItemEntity implements DiffItem {

    private NotificationModel mNotificationModel;
    private ExpiredListener mExpiredListener;


    /* =============================================================================================
     *  Constructors
     * ============================================================================================*/
    public TotpItemEntity(NotificationModel notificationModel, ExpiredListener expiredListener) {
        this.mNotificationModel = notificationModel;
        this.mExpiredListener = expiredListener;
    }

    /* =============================================================================================
     *  Public getters and setters
     * ============================================================================================*/
    public NotificationModel getNotificationModel() {
        return mNotificationModel;
    }

    public String getText() {
        return mNotificationModel.getText();
    }

    /* =============================================================================================
     *  Public methods
     * ============================================================================================*/
    public void startTimer() {
        // Expiration is read on the same epoch-millisecond scale as Date.getTime, so the
        // difference is the remaining time; an expiration 30 000 ms away gives a 30 s countdown.
        long expiration = mNotificationModel.getExpiration();
        long now = new Date().getTime();
        // No reference to the timer is kept, so each call to startTimer starts an independent
        // countdown, and each one reports expiry once. The one-second tick does no work. An
        // expiration already in the past gives a non-positive duration, for which CountDownTimer
        // finishes at once.
        new CountDownTimer(expiration - now, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                mExpiredListener.onExpired(mNotificationModel);
            }
        }.start();
    }

    /* =============================================================================================
     *  Override methods
     * ============================================================================================*/
    @Override
    public boolean isItemSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        if (null != newItem && TotpItemEntity.class == newItem.getClass()) {
            TotpItemEntity totpItemEntity = (TotpItemEntity) newItem;
            // Both identity and content rest on NotificationModel.equals, so a notification that
            // differs in any field that equals compares counts as a different item, not as an
            // updated one.
            return mNotificationModel.equals(totpItemEntity.getNotificationModel());
        } else {
            return false;
        }
    }

    @Override
    public boolean isContentSame(DiffItem newItem) {
        if (this == newItem)
            return true;

        if (null != newItem && TotpItemEntity.class == newItem.getClass()) {
            TotpItemEntity totpItemEntity = (TotpItemEntity) newItem;
            return mNotificationModel.equals(totpItemEntity.getNotificationModel());
        } else {
            return false;
        }
    }
}
