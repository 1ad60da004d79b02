/*
 * Hosts SettingsDeviceFragment on BaseActivity for one network device, whose id is stored as a
 * string under EXTRA_NETWORK_DEVICE_ID.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseActivity;
import cz.o2.smartbox.fragment.settings.SettingsDeviceFragment;

public class SettingsDeviceActivity extends BaseActivity {

    /**
     * The key matches InternetScheduleActivity's. The value is stored exactly as given, so any
     * formatting must happen before this call.
     */
    public static Intent createIntent(Context context, String formattedDeviceId) {
        Intent i = new Intent(context, SettingsDeviceActivity.class);
        i.putExtra("EXTRA_NETWORK_DEVICE_ID", formattedDeviceId);
        return i;
    }

    @Override
    public String getScreenName() {
        return "SettingsDeviceActivity";
    }

    @Override
    public Fragment createFragment() {
        return SettingsDeviceFragment.newInstance();
    }
}
