/*
 * Hosts PackageDetailFragment for one package, identified by an int under EXTRA_MODEL_ID. It
 * extends BaseActivity rather than BaseFragmentActivity, and the fragment is created without
 * arguments.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseActivity;
import cz.o2.smartbox.fragment.settings.PackageDetailFragment;

public class PackageDetailActivity extends BaseActivity {

    /**
     * The id is stored as an int extra, so a reader must use getIntExtra and supply its own
     * default for a missing value.
     */
    public static Intent createIntent(Context context, int modelId) {
        Intent i = new Intent(context, PackageDetailActivity.class);
        i.putExtra("EXTRA_MODEL_ID", modelId);
        return i;
    }

    @Override
    public Fragment createFragment() {
        return PackageDetailFragment.newInstance();
    }

    @Override
    public String getScreenName() {
        return "PackageDetailActivity";
    }
}
