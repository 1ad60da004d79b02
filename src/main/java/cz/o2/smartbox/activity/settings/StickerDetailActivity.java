/*
 * Hosts the sticker-detail fragment, obtained through StickerDetailFragment's companion. The
 * launch Intent comes from a static FACTORY object rather than a static method.
 * IntentFactory.createIntent passes both arguments with their names to d_2.b, then stores the
 * StickerEntity under EXTRA_STICKER.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseFragmentActivity;
import cz.o2.smartbox.entity.api.StickerEntity;
import cz.o2.smartbox.fragment.settings.StickerDetailFragment;

import kotlin.i.b.d_2;

public final class StickerDetailActivity extends BaseFragmentActivity {

    @Override
    public String getScreenName() {
        return "StickerDetailActivity";
    }

    /**
     * FACTORY is the single shared instance. It goes through the public constructor with a null
     * marker, because the no-argument constructor is private.
     */
    public static final StickerDetailActivity.IntentFactory FACTORY =
            new StickerDetailActivity.IntentFactory(null);

    @Override
    public Fragment createFragment() {
        return StickerDetailFragment.Companion.newInstance();
    }

    public static final class IntentFactory {

        private IntentFactory() {
        }

        public final Intent createIntent(Context context, StickerEntity stickerEntity) {
            d_2.b(context, "context");
            d_2.b(stickerEntity, "stickerEntity");

            Intent intent = new Intent(context, StickerDetailActivity.class);
            intent.putExtra("EXTRA_STICKER", stickerEntity);

            return intent;
        }

        // Synthetic constructor generated for the Kotlin companion object
        public IntentFactory(kotlin.i.b.b_2 $constructor_marker) {
            // Delegates to the private constructor; the marker argument is not used.
            this();
        }
    }
}
