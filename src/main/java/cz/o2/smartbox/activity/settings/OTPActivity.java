/*
 * Hosts OtpFragment inside the base fragment activity. The launching Intent carries no extras, and
 * getScreenName names the screen OTPActivity.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseFragmentActivity;
import cz.o2.smartbox.fragment.settings.OtpFragment;

public class OTPActivity extends BaseFragmentActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, OTPActivity.class);
    }

    @Override
    public String getScreenName() {
        return "OTPActivity";
    }

    @Override
    public Fragment createFragment() {
        return OtpFragment.newInstance();
    }

}
