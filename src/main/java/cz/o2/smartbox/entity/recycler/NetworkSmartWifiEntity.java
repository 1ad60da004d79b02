/*
 * Recycler row model for the smart Wi-Fi toggle. It holds the toggle's on/off state and an
 * observable progress flag that a data-binding layout can watch. Diff checks treat any two
 * instances of this class as the same row with the same content.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.databinding.ObservableBoolean;

import cz.o2.smartbox.adapter.DiffItem;

public class NetworkSmartWifiEntity implements DiffItem {

    /**
     * ObservableBoolean, so a bound view sees changes made through setShowProgress without the row
     * being rebuilt.
     */
    private ObservableBoolean mShowProgress = new ObservableBoolean(false);
    private boolean mActive;
    private boolean mChangedByUser = false;

    public NetworkSmartWifiEntity(boolean active) {
        mActive = active;
    }

    public ObservableBoolean getShowProgress() {
        return mShowProgress;
    }

    public boolean isActive() {
        return mActive;
    }

    @Override
    public boolean isContentSame(DiffItem other) {
        if (this == other) return true;
        // Any two instances match, so a different active flag alone does not mark the row's
        // content as changed.
        if (other == null || NetworkSmartWifiEntity.class != other.getClass()) return false;
        return true;
    }

    @Override
    public boolean isItemSame(DiffItem other) {
        if (this == other) return true;
        if (other == null || NetworkSmartWifiEntity.class != other.getClass()) return false;
        return true;
    }

    public void setChangedByUser(boolean changeByUser) {
        mChangedByUser = changeByUser;
    }

    public void setShowProgress(boolean state) {
        mShowProgress.set(state);
    }
}
