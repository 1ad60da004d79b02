/*
 * Backs a lock row by combining lock state and transducer connection into an icon, a name and a
 * status line. It also carries an observable loading flag that views can bind to. The flag starts
 * from LockLoadingEntity.isLoading for the given models and later changes only through setLoading.
 * isContentSame first runs isItemSame, then compares the loading flag and both models. The getters
 * read both models without null checks.
 */
package cz.o2.smartbox.entity.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.common.enums.gateway.LockStateEnum;
import cz.o2.smartbox.common.room.db.model.LockModel;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.entity.LockLoadingEntity;
import cz.o2.smartbox.adapter.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

import java.util.Objects;

public class LockItemEntity implements DiffItem {

    private LockModel mLockModel;
    /**
     * The field is final and shared with observers, so setLoading updates it in place instead of
     * replacing the object.
     */
    private final ObservableBoolean mIsLoading = new ObservableBoolean(false);
    private TransducerModel mTransducerModel;

    public LockItemEntity(LockModel lockModel, TransducerModel transducerModel) {
        mLockModel = lockModel;
        mTransducerModel = transducerModel;

        mIsLoading.set(LockLoadingEntity.isLoading(transducerModel, lockModel));
    }

    public Drawable getLockDrawable() {
        // Inactive covers a disconnected transducer as well as an UNKNOWN or ERROR state, and all
        // of these show red. An active lock is green when bolted and orange otherwise.
        if (!isActive()) {
            return DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_danalock_red);
        }

        if (isLocked()) {
            return DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_danalock_green);
        } else {
            return DeviceUtils.getDrawable(ProjectApplication.getInstance(), R.drawable.ic_danalock_orange);
        }
    }

    public LockModel getLockModel() {
        return mLockModel;
    }

    public String getName() {
        return DeviceUtils.getName(mTransducerModel);
    }

    public String getSubTitle() {
        Context context = ProjectApplication.getInstance();
        // Connection is checked together with ERROR before any other state. So a bolted lock whose
        // transducer is disconnected shows the error text, not the locked text. Any other state,
        // including null, falls through to the unlocked text.
        if (mLockModel.getState() == LockStateEnum.ERROR || !mTransducerModel.isConnected()) {
            return context.getString(R.string.lock_error);
        } else if (mLockModel.getState() == LockStateEnum.UNKNOWN) {
            return context.getString(R.string.lock_unknown);
        } else if (mLockModel.getState() == LockStateEnum.BOLTED) {
            return context.getString(R.string.lock_locked);
        } else {
            return context.getString(R.string.lock_unlocked);
        }
    }

    public TransducerModel getTransducerModel() {
        return mTransducerModel;
    }

    public boolean isActive() {
        return mTransducerModel.isConnected()
            && mLockModel.getState() != LockStateEnum.UNKNOWN
            && mLockModel.getState() != LockStateEnum.ERROR;
    }

    @Override
    public boolean isContentSame(DiffItem newItems) {
        // Passing isItemSame guarantees the exact same class, which makes the cast below safe.
        if (!isItemSame(newItems)) {
            return false;
        }

        LockItemEntity lockItemEntity = (LockItemEntity) newItems;

        // A flip of the loading flag alone still counts as a content change.
        if (isLoading().get() != lockItemEntity.isLoading().get()) {
            return false;
        }

        if (mLockModel != null ? !mLockModel.equals(lockItemEntity.mLockModel) : lockItemEntity.mLockModel != null) {
            return false;
        }

        return mTransducerModel != null ? mTransducerModel.equals(lockItemEntity.mTransducerModel) : lockItemEntity.mTransducerModel == null;
    }

    @Override
    public boolean isItemSame(DiffItem newItems) {
        if (this == newItems) {
            return true;
        }
        if (newItems == null || LockItemEntity.class != newItems.getClass()) {
            return false;
        }
        LockItemEntity lockItemEntity = (LockItemEntity) newItems;
        // Identity is the transducer id plus the lock id; Objects.equals lets either id be null.
        if (!Objects.equals(mTransducerModel.getId(), lockItemEntity.mTransducerModel.getId())) {
            return false;
        }
        return Objects.equals(mLockModel.getId(), lockItemEntity.mLockModel.getId());
    }

    public ObservableBoolean isLoading() {
        return mIsLoading;
    }

    public boolean isLocked() {
        return mLockModel.getState() == LockStateEnum.BOLTED;
    }

    public void setLoading(boolean isLoading) {
        mIsLoading.set(isLoading);
    }

}
