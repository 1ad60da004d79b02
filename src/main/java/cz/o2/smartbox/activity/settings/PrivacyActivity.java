/*
 * Hosts PrivacyFragment inside the base fragment activity. The launching Intent carries no extras,
 * and getScreenName names the screen PrivacyActivity.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseFragmentActivity;
import cz.o2.smartbox.fragment.settings.PrivacyFragment;

public class PrivacyActivity extends BaseFragmentActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, PrivacyActivity.class);
    }

    @Override
    public Fragment createFragment() {
        return PrivacyFragment.newInstance();
    }

    @Override
    public String getScreenName() {
        return "PrivacyActivity";
    }

}
