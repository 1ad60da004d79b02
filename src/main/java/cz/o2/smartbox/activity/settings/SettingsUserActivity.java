/*
 * Hosts SettingsUserFragment for one user. createIntent stores the user id and a set of connected
 * device names.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseFragmentActivity;
import cz.o2.smartbox.fragment.settings.SettingsUserFragment;

import java.util.HashSet;

public class SettingsUserActivity extends BaseFragmentActivity {

    /**
     * HashSet is Serializable, so the set goes in as a Serializable extra and must be read back
     * with getSerializableExtra and a cast.
     */
    public static Intent createIntent(Context context, String userId, HashSet<String> connectedDevices) {
        Intent i = new Intent(context, SettingsUserActivity.class);
        i.putExtra("EXTRA_USER_ID", userId);
        i.putExtra("EXTRA_CONNECTED_DEVICES", connectedDevices);
        return i;
    }

    @Override
    public String getScreenName() {
        return "SettingsUserActivity";
    }

    @Override
    public Fragment createFragment() {
        return SettingsUserFragment.newInstance();
    }

}
