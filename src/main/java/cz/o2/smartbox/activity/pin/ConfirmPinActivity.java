/*
 * Builds the Intent for the PIN-confirmation screen, with the PIN as a string extra under
 * EXTRA_PIN, and binds the shared PIN base activity to ConfirmPinModel through getModelClass.
 */
package cz.o2.smartbox.activity.pin;

import android.content.Context;
import android.content.Intent;

import cz.o2.smartbox.presentation.pin.ConfirmPinModel;

public class ConfirmPinActivity extends PinBaseActivity<ConfirmPinModel> {

    public static Intent createIntent(Context context, String pin) {
        Intent i = new Intent(context, ConfirmPinActivity.class);
        i.putExtra("EXTRA_PIN", pin);
        return i;
    }

    @Override
    public String getScreenName() {
        return "ConfirmPinActivity";
    }

    @Override
    public Class<ConfirmPinModel> getModelClass() {
        return ConfirmPinModel.class;
    }
}
