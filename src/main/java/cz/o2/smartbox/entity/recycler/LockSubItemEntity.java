/*
 * Specialises a sensor sub-item for a lock. It maps the lock state to an icon and a status text,
 * uses a fixed label as its name, and keeps a separate alert flag.
 */
package cz.o2.smartbox.entity.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.room.db.model.LockModel;

public class LockSubItemEntity extends NewSensorSubItem {

    private LockModel mLockModel;
    private boolean mIsAlert;

    public LockSubItemEntity(LockModel lockModel, boolean clickable) {
        // Passes the clickable choice to NewSensorSubItem together with a fixed false second
        // argument.
        super(clickable, false);
        // The alert flag starts false whatever the lock state and changes only through setAlert.
        // getAlarmImage shows the alert icon for UNKNOWN or ERROR independently of this flag.
        mIsAlert = false;
        mLockModel = lockModel;
    }

    @Override
    public Drawable getAlarmImage() {
        Context context = ProjectApplication.getInstance();

        // The guard comes before the switch because switching on a null enum throws
        // NullPointerException.
        if (mLockModel == null || mLockModel.getState() == null) {
            return null;
        }

        switch (mLockModel.getState()) {
            case BOLTED: {
                return ContextCompat.getDrawable(context, R.drawable.ic_lock_locked);
            }
            case UNKNOWN:
            case ERROR: {
                return ContextCompat.getDrawable(context, R.drawable.ic_alert);
            }
            default: {
                return ContextCompat.getDrawable(context, R.drawable.ic_lock_unlocked);
            }
        }
    }

    @Override
    public String getName() {
        return ProjectApplication.getInstance().getString(R.string.lock_lock);
    }

    @Override
    public String getValue() {
        Context context = ProjectApplication.getInstance();

        if (mLockModel == null || mLockModel.getState() == null) {
            return null;
        }

        // Every non-null state gets text: BOLTED gives locked, UNKNOWN and ERROR their own
        // strings, and anything else gives unlocked.
        switch (mLockModel.getState()) {
            case BOLTED: {
                return context.getString(R.string.lock_locked);
            }
            case UNKNOWN: {
                return context.getString(R.string.lock_unknown);
            }
            case ERROR: {
                return context.getString(R.string.lock_error);
            }
            default: {
                return context.getString(R.string.lock_unlocked);
            }
        }
    }

    @Override
    public boolean isAlert() {
        return mIsAlert;
    }

    public void setAlert(boolean isAlert) {
        mIsAlert = isAlert;
    }
}
