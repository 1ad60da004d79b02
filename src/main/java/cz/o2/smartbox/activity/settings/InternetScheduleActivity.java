/*
 * Hosts InternetScheduleFragment for one network device, whose id travels as a string extra under
 * EXTRA_NETWORK_DEVICE_ID; the fragment itself is built without arguments.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseFragmentActivity;
import cz.o2.smartbox.fragment.settings.InternetScheduleFragment;

public class InternetScheduleActivity extends BaseFragmentActivity {

    /**
     * SettingsDeviceActivity uses the same key, so both screens receive the device id the same
     * way.
     */
    public static Intent createIntent(Context context, String deviceId) {
        Intent i = new Intent(context, InternetScheduleActivity.class);
        i.putExtra("EXTRA_NETWORK_DEVICE_ID", deviceId);
        return i;
    }

    @Override
    public String getScreenName() {
        return "InternetScheduleActivity";
    }

    @Override
    public Fragment createFragment() {
        return InternetScheduleFragment.newInstance();
    }

}
