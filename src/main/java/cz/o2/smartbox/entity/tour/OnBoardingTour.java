/*
 * Tracks progress through an ordered onboarding flow and turns it into an Android back stack.
 * Progress lives in tri-state Boolean fields that Moshi maps to JSON: null means not reached,
 * false means reached but unfinished, and true means finished. Subclasses supply the step order
 * and a step-to-index map. getTourStateArray copies the fields into an array by those indices, the
 * query and update methods work on that array, and saveState writes it back. tourStep picks a
 * step, and getTaskStackBuilder dispatches it to the matching subclass hook.
 */
package cz.o2.smartbox.entity.tour;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import com.squareup.moshi.Json;

import java.util.HashMap;

public abstract class OnBoardingTour {
    @Json(name = "eula") protected Boolean eula;
    @Json(name = "wifi_onboarding") protected Boolean wifiOnboarding;
    @Json(name = "wifi_done") protected Boolean wifiDone;
    @Json(name = "setup_gateway") protected Boolean setupGateway;
    @Json(name = "wifi_ssid") protected Boolean wifiSsid;
    @Json(name = "wifi_password") protected Boolean wifiPassword;
    @Json(name = "sensor_intro") protected Boolean sensorIntro;
    @Json(name = "place_sensor") protected Boolean placeSensor;
    @Json(name = "name_sensor") protected Boolean nameSensor;
    @Json(name = "pair_next_sensor") protected Boolean pairNextSensor;
    @Json(name = "home_name") protected Boolean homeName;
    @Json(name = "onboarding_end") protected Boolean onboardingEnd;

    protected abstract void setupEulaBuilder(Context context, TaskStackBuilder builder);

    protected abstract void setupGatewayBuilder(Context context, TaskStackBuilder builder);

    protected abstract void setupWifiSsidBuilder(Context context, TaskStackBuilder builder);

    protected abstract void setupWifiPasswordBuilder(Context context, TaskStackBuilder builder);

    protected abstract void setupWifiDoneBuilder(Context context, TaskStackBuilder builder);

    protected abstract void setupSensorIntroBuilder(Context context, TaskStackBuilder builder);

    protected abstract void setupPlaceBuilder(Context context, TaskStackBuilder builder);

    protected abstract void setupNameSensorBuilder(Context context, TaskStackBuilder builder);

    protected abstract void wifiOnBoardingBuilder(Context context, TaskStackBuilder builder);

    protected abstract void setupPairNextBuilder(Context context, TaskStackBuilder builder);

    protected abstract void setupNameHomeBuilder(Context context, TaskStackBuilder builder);

    protected abstract void setupOnboardingEndBuilder(Context context, TaskStackBuilder builder);

    public abstract Intent getNextStepEULA(Context context);

    public abstract Intent getNextStepWifiDone(Context context);

    public abstract Intent getNextStepPairDone(Context context);

    public abstract Step[] getOrderedSteps();

    public abstract HashMap<Step, Integer> getStepPosArray();

    /**
     * Always returns a new NewOnBoardingTour, whose step fields all start null.
     */
    public static OnBoardingTour getTour() {
        return new NewOnBoardingTour();
    }

    /**
     * The array is sized by the subclass map, and each of these three steps needs an entry there.
     */
    private Boolean[] getTourStateArray() {
        Boolean[] stateArray = new Boolean[getStepPosArray().size()];
        stateArray[getStepPos(Step.EULA)] = eula;
        stateArray[getStepPos(Step.WIFI_ONBOARDING)] = wifiOnboarding;
        stateArray[getStepPos(Step.WIFI_DONE)] = wifiDone;

        return stateArray;
    }

    private State mapBooleanToState(Boolean tourState) {
        if (tourState == null) {
            return State.UNSEEN;
        } else if (tourState) {
            return State.READY;
        } else {
            return State.SEEN;
        }
    }

    private void saveState(Boolean[] stateArray) {
        eula = stateArray[getStepPos(Step.EULA)];
        wifiOnboarding = stateArray[getStepPos(Step.WIFI_ONBOARDING)];
        wifiDone = stateArray[getStepPos(Step.WIFI_DONE)];
    }

    /**
     * Returns null when the step has no flag, false when any earlier position is null or false,
     * and otherwise the negation of the step's own flag. Example with [true, false, null]:
     * WIFI_ONBOARDING gives true (READY), WIFI_DONE gives null (UNSEEN), and EULA gives false
     * (SEEN) because it is already finished.
     */
    private Boolean showTour(Step mStep) {
        Boolean[] stateArray = getTourStateArray();

        // Current step has no state yet
        if (stateArray[getStepPos(mStep)] == null) {
            return null;
        }

        int i;
        for (i = 0; i < getStepPos(mStep); i++) {
            // Previous step was never opened OR is not finished yet
            if (stateArray[i] == null || !stateArray[i]) {
                return false;
            }
        }

        return !stateArray[getStepPos(mStep)];
    }

    /**
     * The step needs an entry in the subclass map, since the Integer from get is unboxed to int.
     */
    protected int getStepPos(Step mStep) {
        return getStepPosArray().get(mStep);
    }

    /**
     * Fills the stack for the step chosen by tourStep. For example, [true, true, null] yields
     * WIFI_ONBOARDING, so wifiOnBoardingBuilder runs.
     */
    public TaskStackBuilder getTaskStackBuilder(Context context) {
        final TaskStackBuilder builder = TaskStackBuilder.create(context);
        switch (tourStep()) {
            case EULA:
                setupEulaBuilder(context, builder);
                break;
            case SETUP_GATEWAY:
                setupGatewayBuilder(context, builder);
                break;
            case WIFI_SSID:
                setupWifiSsidBuilder(context, builder);
                break;
            case WIFI_PASSWORD:
                setupWifiPasswordBuilder(context, builder);
                break;
            case WIFI_DONE:
                setupWifiDoneBuilder(context, builder);
                break;
            case SENSOR_INTRO:
                setupSensorIntroBuilder(context, builder);
                break;
            case PLACE_SENSOR:
                setupPlaceBuilder(context, builder);
                break;
            case NAME_SENSOR:
                setupNameSensorBuilder(context, builder);
                break;
            case PAIR_NEXT_SENSOR:
                setupPairNextBuilder(context, builder);
                break;
            case HOME_NAME:
                setupNameHomeBuilder(context, builder);
                break;
            case ONBOARDING_END:
                setupOnboardingEndBuilder(context, builder);
                break;
            case WIFI_ONBOARDING:
                wifiOnBoardingBuilder(context, builder);
                break;
            default:
                break;
        }
        return builder;
    }

    /**
     * Checks steps in enum declaration order through tourState and stops at the first READY one.
     */
    public boolean isActive() {
        for (Step step : Step.values()) {
            if (tourState(step) == State.READY) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every tracked position to null, so each step reads UNSEEN and tourStep falls back to
     * the first ordered step.
     */
    public void reset() {
        Boolean[] stateArray = getTourStateArray();
        for (int i = 0; i < stateArray.length; i++) {
            stateArray[i] = null;
        }
        saveState(stateArray);
    }

    /**
     * Marks everything from EULA through toStep as finished.
     */
    public void setTourSeen(Step toStep) {
        skipTour(Step.EULA, toStep);
    }

    /**
     * Marks fromStep through toStep inclusive as finished, then flags the next position as reached
     * but unfinished if it was null. Example: on [null, null, null], setTourSeen(EULA) gives
     * [true, false, null], which makes WIFI_ONBOARDING READY. When toStep is last, i ends past the
     * array and nothing more changes.
     */
    public void skipTour(Step fromStep, Step toStep) {
        Boolean[] stateArray = getTourStateArray();

        int i = getStepPos(fromStep);
        for (; i <= getStepPos(toStep); i++) {
            stateArray[i] = true;
        }
        if (i < stateArray.length && stateArray[i] == null) {
            stateArray[i] = false;
        }

        saveState(stateArray);
    }

    public State tourState(Step step) {
        return mapBooleanToState(showTour(step));
    }

    /**
     * Returns the step just before the first position after index 0 that is null or false, or the
     * last ordered step if none is. Index 0 is never tested. [null, null, null] and [true, false,
     * null] both give EULA, and [true, true, null] gives WIFI_ONBOARDING.
     */
    public Step tourStep() {
        Boolean[] stateArray = getTourStateArray();
        for (int i = 0; i < stateArray.length; i++) {
            if ((stateArray[i] == null || !stateArray[i]) && i != 0) {
                return getOrderedSteps()[i - 1];
            }
        }
        return getOrderedSteps()[stateArray.length - 1];
    }

    /**
     * Lists more steps than NewOnBoardingTour orders; only steps in a subclass's map can go to the
     * position-based methods.
     */
    public enum Step {
        EULA, SETUP_GATEWAY, WIFI_SSID, WIFI_PASSWORD, WIFI_DONE, SENSOR_INTRO, PLACE_SENSOR,
        NAME_SENSOR, PAIR_NEXT_SENSOR, HOME_NAME, ONBOARDING_END, WIFI_ONBOARDING
    }

    /**
     * READY means the step is reached and unfinished while every earlier step is finished. UNSEEN
     * means the step has no flag, and SEEN covers any other flagged case.
     */
    public enum State {
        UNSEEN, READY, SEEN
    }
}
