/*
 * Hosts the sensor-placement screen. The createIntent factory writes a sensor type and two flags
 * into the Intent, and the base activity shows the fragment from createFragment. The onboarding
 * flag is read back from the Intent and drives both the analytics payload and the stored
 * onboarding step. Back presses go to the fragment, not to the default handler.
 */
package cz.o2.smartbox.activity.pairing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseActivity;
import cz.o2.smartbox.entity.tour.OnBoardingTour;
import cz.o2.smartbox.fragment.pairing.SensorPlaceFragment;
import cz.o2.smartbox.model.SensorType;
import cz.o2.smartbox.utility.AppPreferences;
import cz.o2.smartbox.utility.ErrorLogger;
import cz.o2.smartbox.utility.AnalyticsTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorPlaceActivity extends BaseActivity {

    /**
     * The onboarding flag written here under EXTRA_ONBOARDING_ARG is read back by trackScreen and
     * onCreate with a default of false, so an Intent built any other way behaves as a
     * non-onboarding launch.
     */
    public static Intent createIntent(Context context, SensorType sensorType, boolean forOnboarding, boolean forMainActivity) {
        Intent i = new Intent(context, SensorPlaceActivity.class);
        i.putExtra("EXTRA_SENSOR_TYPE", sensorType);
        i.putExtra("EXTRA_ONBOARDING_ARG", forOnboarding);
        i.putExtra("main_activity_arg", forMainActivity);
        return i;
    }

    @Override
    public String getScreenName() {
        return "SensorPlaceActivity";
    }

    @Override
    public boolean hasDrawer() {
        return false;
    }

    @Override
    public Fragment createFragment() {
        return SensorPlaceFragment.newInstance();
    }

    @Override
    public void trackScreen() {
        // The flag is sent twice, in a Bundle and in a JSONObject. A JSONException only leaves the
        // JSON field out and is logged; the Bundle is still sent.
        Bundle bn = new Bundle();
        JSONObject param = new JSONObject();
        boolean forOnboarding = getIntent().getBooleanExtra("EXTRA_ONBOARDING_ARG", false);
        bn.putBoolean("HAS_ONBOARDING", forOnboarding);
        try {
            param.put("HAS_ONBOARDING", forOnboarding);
        } catch (JSONException e) {
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
        AnalyticsTracker.logScreenView(getScreenName(), bn, param);
    }

    @Override
    public void onBackPressed() {
        // With no current fragment the press is ignored, because super.onBackPressed is never
        // called. The cast assumes the current fragment is the one createFragment supplied.
        if(getCurrentFragment() != null) {
            ((SensorPlaceFragment) getCurrentFragment()).handleBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only onboarding launches store PLACE_SENSOR as the onboarding step. This runs on every
        // creation, including re-creation after a configuration change.
        if(getIntent().getBooleanExtra("EXTRA_ONBOARDING_ARG", false)){
            AppPreferences.getInstance().setOnBoardingStep(OnBoardingTour.Step.PLACE_SENSOR);
        }
    }


}
