/*
 * Supplies the Intent for the screen where a new PIN is set, with no extras, and binds the shared
 * PIN base activity to SetPinModel through getModelClass.
 */
package cz.o2.smartbox.activity.pin;

import android.content.Context;
import android.content.Intent;

import cz.o2.smartbox.presentation.pin.SetPinModel;

public class SetPinActivity extends PinBaseActivity<SetPinModel> {

    public static Intent createIntent(Context context) {
        return new Intent(context, SetPinActivity.class);
    }

    @Override
    public String getScreenName() {
        return "SetPinActivity";
    }

    @Override
    public Class<SetPinModel> getModelClass() {
        return SetPinModel.class;
    }
}
