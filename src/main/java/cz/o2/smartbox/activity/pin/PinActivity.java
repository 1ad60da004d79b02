/*
 * Opens the PIN screen, either as an Intent from createIntent or directly through start, and binds
 * the shared PIN base activity to PinModel through getModelClass.
 */
package cz.o2.smartbox.activity.pin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cz.o2.smartbox.presentation.pin.PinModel;

public class PinActivity extends PinBaseActivity<PinModel> {

    public static Intent createIntent(Context context) {
        return new Intent(context, PinActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    public String getScreenName() {
        return "PinActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate. getSupportActionBar returns null when the activity has
        // no action bar, so this line relies on one being present.
        getSupportActionBar().d(false);
    }

    @Override
    public Class<PinModel> getModelClass() {
        return PinModel.class;
    }
}
