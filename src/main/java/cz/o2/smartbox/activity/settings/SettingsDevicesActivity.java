/*
 * Hosts SettingsDevicesFragment on BaseEventActivity. createIntent adds no extras, and
 * getScreenName supplies the fixed name SettingsDevicesActivity.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseEventActivity;
import cz.o2.smartbox.fragment.settings.SettingsDevicesFragment;

public class SettingsDevicesActivity extends BaseEventActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsDevicesActivity.class);
    }

    @Override
    public Fragment createFragment() {
        return SettingsDevicesFragment.newInstance();
    }

    @Override
    public String getScreenName() {
        return "SettingsDevicesActivity";
    }

}
