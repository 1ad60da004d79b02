/*
 * Recycler row model showing whether the network is connected. Every display getter derives its
 * colour, text or icon from that one flag and looks the resource up through the application
 * singleton. Diffing treats any two instances as the same row, and reports changed content only
 * when the connected flag differs.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.adapter.DiffItem;
import cz.o2.smartbox.utility.DeviceUtils;

public class NetworkStateItemEntity implements DiffItem {

    private boolean mConnected;

    public NetworkStateItemEntity(boolean connected) {
        mConnected = connected;
    }

    /**
     * Builds a new solid ColorDrawable on each call: green when connected, red otherwise.
     */
    public Drawable getBadgeColor() {
        ColorDrawable drawable = new ColorDrawable();
        ProjectApplication application = ProjectApplication.getInstance();

        if (isConnected()) {
            drawable.setColor(ContextCompat.getColor(application, R.color.globalGreen));
        } else {
            drawable.setColor(ContextCompat.getColor(application, R.color.globalRed));
        }

        return drawable;
    }

    /**
     * When connected, this uses the same network_ok string as getState, so title and description
     * read alike. When disconnected, each uses its own string.
     */
    public String getDescription() {
        ProjectApplication application = ProjectApplication.getInstance();
        return application.getString(isConnected() ? R.string.network_ok : R.string.network_error_description);
    }

    public String getState() {
        ProjectApplication application = ProjectApplication.getInstance();
        return application.getString(isConnected() ? R.string.network_ok : R.string.network_error_title);
    }

    public Drawable getStateDrawable() {
        ProjectApplication application = ProjectApplication.getInstance();
        return DeviceUtils.getDrawable(application, isConnected() ? R.drawable.ic_all_ok : R.drawable.ic_error);
    }

    public boolean isConnected() {
        return mConnected;
    }

    @Override
    public boolean isContentSame(DiffItem other) {
        if (this == other) return true;
        if (other == null || NetworkStateItemEntity.class != other.getClass()) return false;

        NetworkStateItemEntity item = (NetworkStateItemEntity) other;

        // Only the flag matters here, because every displayed value is computed from it.
        return mConnected == item.mConnected;
    }

    @Override
    public boolean isItemSame(DiffItem other) {
        if (this == other) return true;
        if (other == null || NetworkStateItemEntity.class != other.getClass()) return false;

        return true;
    }
}
