/*
 * Hosts LteBackupFragment inside the base fragment activity. The launching Intent carries no
 * extras, so the caller passes no input, and getScreenName names the screen LteBackupActivity.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseFragmentActivity;
import cz.o2.smartbox.fragment.settings.LteBackupFragment;

public class LteBackupActivity extends BaseFragmentActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, LteBackupActivity.class);
    }

    @Override
    public Fragment createFragment() {
        return LteBackupFragment.newInstance();
    }

    @Override
    public String getScreenName() {
        return "LteBackupActivity";
    }

}
