/*
 * Defines a three-step onboarding of EULA, wifi onboarding and wifi done, giving the base class
 * its step order, its step-to-index map, the back-stack hooks and the next-screen intents. The
 * base class reads and writes only those three flags, so positions 0 to 2 make up the whole state
 * array. tourStep picks a step, and the matching setup hook here fills the TaskStackBuilder. Hooks
 * for steps outside this order add nothing.
 */
package cz.o2.smartbox.entity.tour;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import cz.o2.smartbox.activity.MainActivity;
import cz.o2.smartbox.activity.onboarding.EULAActivity;
import cz.o2.smartbox.activity.onboarding.NewWifiDoneActivity;
import cz.o2.smartbox.activity.onboarding.WifiOnBoardingActivity;
import cz.o2.smartbox.utility.AppPreferences;

import java.util.HashMap;

public class NewOnBoardingTour extends OnBoardingTour {
    /**
     * Transient, so Moshi leaves these fields out and serializes only the base class's step flags.
     */
    private transient Step[] mOrderedSteps = {Step.EULA, Step.WIFI_ONBOARDING, Step.WIFI_DONE};
    private transient HashMap<Step, Integer> mStepPos = new HashMap<>();

    {
        // Positions must match the indices in mOrderedSteps, because tourStep turns an array index
        // back into a step through getOrderedSteps.
        mStepPos.put(Step.EULA, 0);
        mStepPos.put(Step.WIFI_ONBOARDING, 1);
        mStepPos.put(Step.WIFI_DONE, 2);
    }

    @Override
    protected void setupEulaBuilder(Context context, TaskStackBuilder builder) {
        builder.addNextIntent(EULAActivity.newIntent(context));
    }

    /**
     * Steps outside this tour leave the builder empty, as do the other empty hooks below.
     */
    @Override
    protected void setupSensorIntroBuilder(Context context, TaskStackBuilder builder) {
    }

    @Override
    protected void setupPlaceBuilder(Context context, TaskStackBuilder builder) {
    }

    @Override
    protected void setupNameSensorBuilder(Context context, TaskStackBuilder builder) {
    }

    /**
     * EULA is added first so it sits beneath the wifi onboarding screen in the back stack, and
     * going back returns to it.
     */
    @Override
    protected void wifiOnBoardingBuilder(Context context, TaskStackBuilder builder) {
        setupEulaBuilder(context, builder);
        builder.addNextIntent(WifiOnBoardingActivity.newIntent(context));
    }

    @Override
    protected void setupPairNextBuilder(Context context, TaskStackBuilder builder) {
    }

    @Override
    protected void setupNameHomeBuilder(Context context, TaskStackBuilder builder) {
    }

    @Override
    protected void setupOnboardingEndBuilder(Context context, TaskStackBuilder builder) {
    }

    @Override
    protected void setupGatewayBuilder(Context context, TaskStackBuilder builder) {
    }

    @Override
    protected void setupWifiSsidBuilder(Context context, TaskStackBuilder builder) {
    }

    @Override
    protected void setupWifiPasswordBuilder(Context context, TaskStackBuilder builder) {
    }

    /**
     * tourStep chooses this step once wifi onboarding and wifi done are both true; the stack then
     * holds only the main screen.
     */
    @Override
    protected void setupWifiDoneBuilder(Context context, TaskStackBuilder builder) {
        builder.addNextIntent(MainActivity.createIntent(context));
    }

    /**
     * Passes the wifi name currently stored in the AppPreferences singleton.
     */
    @Override
    public Intent getNextStepWifiDone(Context context) {
        return NewWifiDoneActivity.newIntentWithWifiName(context,
                AppPreferences.getInstance().getWifiName());
    }

    @Override
    public Intent getNextStepEULA(Context context) {
        return WifiOnBoardingActivity.newIntent(context);
    }

    /**
     * This tour has no pairing step, so callers get null and must handle it.
     */
    @Override
    public Intent getNextStepPairDone(Context context) {
        return null;
    }

    /**
     * Returns the field itself, so callers see and share the same array.
     */
    @Override
    public Step[] getOrderedSteps() {
        return mOrderedSteps;
    }

    @Override
    public HashMap<Step, Integer> getStepPosArray() {
        return mStepPos;
    }
}
