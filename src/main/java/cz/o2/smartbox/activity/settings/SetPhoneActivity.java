/*
 * Hosts SetPhoneFragment inside the base fragment activity. The launching Intent carries no
 * extras, and getScreenName names the screen SetPhoneActivity.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseFragmentActivity;
import cz.o2.smartbox.fragment.settings.SetPhoneFragment;

public class SetPhoneActivity extends BaseFragmentActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, SetPhoneActivity.class);
    }

    @Override
    public String getScreenName() {
        return "SetPhoneActivity";
    }

    @Override
    public Fragment createFragment() {
        return SetPhoneFragment.newInstance();
    }

}
