/*
 * Turns a lock model's state into the icon, label and error flag of a detail row, and pairs it
 * with a transducer model for comparison. getDrawable, getValue and isError all read the same
 * state and split it into three groups: BOLTED, UNKNOWN or ERROR, and every other state. A null
 * model or a null state yields no icon, no text and no error. Strings and drawables come from the
 * application instance.
 */
package cz.o2.smartbox.entity.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.room.db.model.LockModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.adapter.DiffItem;

public class LockItemDetailEntity implements DiffItem {

    private LockModel mLockModel;
    private TransducerModel mTransducerModel;

    public LockItemDetailEntity(LockModel lockModel, TransducerModel transducerModel) {
        mLockModel = lockModel;
        mTransducerModel = transducerModel;
    }

    public Drawable getDrawable() {
        Context context = ProjectApplication.getInstance();

        // This is checked first because switching on a null enum throws NullPointerException.
        if (mLockModel == null || mLockModel.getState() == null) {
            return null;
        }

        switch (mLockModel.getState()) {
            case BOLTED: {
                return ContextCompat.getDrawable(context, R.drawable.ic_locked_lock);
            }
            // Unknown and error states show no icon; the text from getValue describes them
            // instead.
            case UNKNOWN:
            case ERROR: {
                return null;
            }
            default: {
                return ContextCompat.getDrawable(context, R.drawable.ic_unlocked_lock);
            }
        }
    }

    public LockModel getLockModel() {
        return mLockModel;
    }

    public TransducerModel getTransducerModel() {
        return mTransducerModel;
    }

    public String getTypeName() {
        return ProjectApplication.getInstance().getString(R.string.lock_lock);
    }

    public String getValue() {
        Context context = ProjectApplication.getInstance();

        if (mLockModel == null || mLockModel.getState() == null) {
            return null;
        }

        switch (mLockModel.getState()) {
            case BOLTED: {
                // A bolted lock shows only its icon. For example, BOLTED gives the locked icon and
                // null here, while ERROR gives no icon and the error text.
                return null;
            }
            case UNKNOWN: {
                return context.getString(R.string.lock_unknown);
            }
            case ERROR: {
                return context.getString(R.string.lock_error);
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public boolean isContentSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }
        if (newItems == null || LockItemDetailEntity.class != newItems.getClass()) {
            return false;
        }

        LockItemDetailEntity lockItemDetailEntity = (LockItemDetailEntity) newItems;
        if (mLockModel != null ? !mLockModel.equals(lockItemDetailEntity.getLockModel()) : lockItemDetailEntity.getLockModel() != null) {
            return false;
        }

        // Content also needs equal transducer models, and null matches only null.
        return mTransducerModel == null ? lockItemDetailEntity.getTransducerModel() == null
            : mTransducerModel.equals(lockItemDetailEntity.getTransducerModel());
    }

    public boolean isError() {

        // Same null guard as the other getters, so a missing state counts as not an error.
        if (mLockModel == null || mLockModel.getState() == null) {
            return false;
        }

        switch (mLockModel.getState()) {
            case BOLTED: {
                return false;
            }
            case UNKNOWN:
            case ERROR: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean isItemSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }
        if (newItems == null || LockItemDetailEntity.class != newItems.getClass()) {
            return false;
        }

        LockItemDetailEntity subItemEntity = (LockItemDetailEntity) newItems;
        // Identity is the pair of lock id and transducer id. Here both models and their ids are
        // dereferenced directly, unlike in isContentSame.
        if (!mLockModel.getId().equals(subItemEntity.getLockModel().getId())) {
            return false;
        }

        return mTransducerModel.getId().equals(subItemEntity.getTransducerModel().getId());
    }
}
