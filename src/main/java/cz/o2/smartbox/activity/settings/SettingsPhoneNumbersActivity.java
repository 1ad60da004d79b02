/*
 * Hosts SettingsPhoneNumbersFragment for one user, whose id travels as a string extra under
 * EXTRA_USER_ID.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseFragmentActivity;
import cz.o2.smartbox.fragment.settings.SettingsPhoneNumbersFragment;

public class SettingsPhoneNumbersActivity extends BaseFragmentActivity {

    /**
     * SettingsUserActivity uses the same key, so both screens receive the user id the same way.
     */
    public static Intent createIntent(Context context, String userId) {
        Intent i = new Intent(context, SettingsPhoneNumbersActivity.class);
        i.putExtra("EXTRA_USER_ID", userId);
        return i;
    }

    @Override
    public String getScreenName() {
        return "SettingsPhoneNumbersActivity";
    }

    @Override
    public Fragment createFragment() {
        return SettingsPhoneNumbersFragment.newInstance();
    }

}
