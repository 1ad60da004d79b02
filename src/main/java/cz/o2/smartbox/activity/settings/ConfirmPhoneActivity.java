/*
 * Hosts ConfirmPhoneFragment for confirming a phone number. createIntent packs the token and the
 * number as string extras under EXTRA_TOKEN and EXTRA_NUMBER, and the base fragment activity shows
 * whatever createFragment returns.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseFragmentActivity;
import cz.o2.smartbox.fragment.settings.ConfirmPhoneFragment;

public class ConfirmPhoneActivity extends BaseFragmentActivity {

    @Override
    public String getScreenName() {
        return "ConfirmPhoneActivity";
    }

    @Override
    public Fragment createFragment() {
        return ConfirmPhoneFragment.newInstance();
    }

    /**
     * The fragment is created without arguments, so these two extras are the only input this
     * launch passes.
     */
    public static Intent createIntent(Context context, String token, String number) {
        Intent i = new Intent(context, ConfirmPhoneActivity.class);
        i.putExtra("EXTRA_TOKEN", token);
        i.putExtra("EXTRA_NUMBER", number);
        return i;
    }
}
