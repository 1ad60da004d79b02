/*
 * Hosts the stickers fragment, obtained through StickersFragment's companion. The launch Intent
 * can be built two ways: the static createIntent, which forwards to FACTORY, or
 * FACTORY.createIntent directly. Either way the Intent carries no extras.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseFragmentActivity;
import cz.o2.smartbox.fragment.settings.StickersFragment;

import kotlin.i.b.d_2;

public final class StickersActivity extends BaseFragmentActivity {

    @Override
    public String getScreenName() {
        return "StickersActivity";
    }

    @Override
    public Fragment createFragment() {
        return StickersFragment.Companion.newInstance();
    }

    /**
     * As a static final field, FACTORY is set when the class is initialised, before the static
     * createIntent can use it.
     */
    public static final StickersActivity.IntentFactory FACTORY =
            new StickersActivity.IntentFactory(null);

    public static final Intent createIntent(Context context) {
        return FACTORY.createIntent(context);
    }

    public static final class IntentFactory {

        private IntentFactory() {
        }

        /**
         * The context goes to d_2.b first. The returned Intent targets StickersActivity and
         * carries no extras.
         */
        public final Intent createIntent(Context context) {
            d_2.b(context, "context");
            return new Intent(context, StickersActivity.class);
        }

        // Synthetic constructor generated for the Kotlin companion object
        public IntentFactory(kotlin.i.b.b_2 $constructor_marker) {
            this();
        }
    }
}
