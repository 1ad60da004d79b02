/*
 * Hosts NewSettingsServiceFragment on BaseEventActivity rather than the plain fragment base class.
 * createIntent adds no extras, and getScreenName supplies the fixed name
 * NewSettingsServiceActivity.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseEventActivity;
import cz.o2.smartbox.fragment.settings.NewSettingsServiceFragment;

public class NewSettingsServiceActivity extends BaseEventActivity{

    public static Intent createIntent(Context context) {
        return new Intent(context, NewSettingsServiceActivity.class);
    }

    @Override
    public Fragment createFragment() {
        return NewSettingsServiceFragment.newInstance();
    }

    @Override
    public String getScreenName() {
        return "NewSettingsServiceActivity";
    }
}
