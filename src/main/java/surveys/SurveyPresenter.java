/*
 * Drives a SurveyActivityView through the weak reference inherited from WeakViewPresenter, with
 * null checks before the view is used. updateLayout measures a survey view and resizes the host,
 * animated or not. submitSurvey updates the survey's state (sync status, dismissal, event log,
 * show-again rules), hands the survey to a TimeoutTask and stores the submit time. If the view is
 * still alive, it then tells SurveysManager that the survey closed.
 */
package surveys;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.threading.h_2;
import com.instabug.survey.common.models.a_2;
import com.instabug.survey.common.models.f_2;
import com.instabug.survey.ui.n_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.messaging.TimeoutTask;
import layout.ViewMeasurer;
import manager.SurveysManager;
import models.Survey;
import models.SurveyQuestion;
import settings.SurveyPreferences;
import settings.SurveySettings;
import state.SurveyState;
import ui.WeakViewPresenter;

public final class SurveyPresenter extends WeakViewPresenter {
    /**
     * Holds the last view passed to updateLayout, kept even when no host is attached.
     */
    public n_2 currentView;

    public SurveyPresenter(SurveyActivityView view) {
        super(view);
    }

    /**
     * Measures the given view and applies its height to the attached view.
     *
     * @param view               view to measure
     * @param shouldAnimateViews whether the height change is animated
     */
    public void updateLayout(n_2 view, boolean shouldAnimateViews) {
        currentView = view;
        Reference reference = (WeakReference) viewReference;
        if (reference != null) {
            SurveyActivityView viewref = (SurveyActivityView) reference.get();
            if (viewref != null && viewref.getHostObject() != null) {
                // The host object must be a FragmentActivity; any other type would fail this cast.
                FragmentActivity activity = (FragmentActivity) viewref.getHostObject();
                if (activity != null) {
                    int measuredHeight = ViewMeasurer.measureHeight(activity, view);
                    // Both branches receive the same measured height; only the transition differs.
                    if (shouldAnimateViews) {
                        viewref.animateToHeight(measuredHeight);
                    } else {
                        viewref.applyHeight(measuredHeight);
                    }
                }
            }
        }
    }

    public void submitSurvey(Survey survey) {
        if (survey != null) {
            // Set before any other change, so the survey is marked ready to send whether or not it
            // is dismissed below.
            survey.state.syncState = f_2.READY_TO_SEND;
            if (!survey.isReady() || !survey.isDelivered() || !survey.isValid()) {
                // Computed before dismissedAt is overwritten two lines down, so a non-recurring
                // survey may show again only if its dismissedAt was still 0.
                boolean showAgain = survey.isRecurring() || survey.state.dismissedAt == 0L;
                SurveyState state = survey.state;
                state.showAgain = showAgain;
                state.dismissedAt = TimeUtils.currentTimeSeconds();
                SurveyState dismissedState = survey.state;
                dismissedState.dismissed = true;
                ArrayList events;
                // Record a dismiss event unless the last recorded event already is one
                if (dismissedState.eventLog.events.size() <= 0 || ((a_2) (events = survey.state.eventLog.events).get(events.size() - 1)).a
                        != a_2.a_3.DISMISS) {
                    SurveyState eventState = survey.state;
                    // The event reuses the dismissedAt just set and the current session count.
                    a_2 dismissEvent = new a_2(a_2.a_3.DISMISS, eventState.dismissedAt, eventState.sessionCount);
                    eventState.eventLog.events.add(dismissEvent);
                }
            }

            SurveyState state = survey.state;
            if (state.dismissed) {
                int attemptCount = state.attemptCount;
                int settingValue = SurveySettings.value;
                // For example, a recurring survey at attemptCount 4 gets showAgain true and a
                // count of 0, while a non-recurring one at 5 gets showAgain false.
                if (attemptCount >= 4) {
                    if (survey.isRecurring()) {
                        SurveyState resetState = survey.state;
                        resetState.showAgain = true;
                        resetState.attemptCount = 0;
                    } else {
                        SurveyState currentState = survey.state;
                        if (currentState.attemptCount != 0) {
                            currentState.showAgain = false;
                        }
                    }
                }
            }

            int type = survey.type;
            if (type != 0 && type != 1) {
                List questions = survey.questions;
                for (int i = 0; i < questions.size(); i++) {
                    String answer = ((SurveyQuestion) questions.get(i)).answer;
                    if (answer == null || answer.equals("")) {
                        break;
                    }
                }
            }

            SurveySettings.update();
            // The survey, with the state set above, is handed to a TimeoutTask through
            // h_2.h().execute.
            h_2.h().execute(new TimeoutTask(survey, 1));

            if (SurveyPreferences.getInstance() != null) {
                SurveyPreferences preferences = SurveyPreferences.getInstance();
                long currentTimeMillis = TimeUtils.currentTimeMillis();
                SharedPreferences.Editor editor = preferences.editor;
                // Without an editor the submit time is not recorded; apply() writes in the
                // background instead of blocking this call.
                if (editor != null) {
                    editor.putLong("last_survey_time", currentTimeMillis);
                    editor.apply();
                }
            }

            // The manager and view are notified only while the view is alive and attached to a
            // host; otherwise both steps are skipped without notice.
            if (((WeakReference) viewReference).get() != null) {
                SurveyActivityView viewRef = (SurveyActivityView) ((WeakReference) viewReference).get();
                if (viewRef != null && viewRef.getHostObject() != null) {
                    SurveysManager.getInstance().onSurveyClosed();
                    viewRef.setDismissed(false);
                }
            }
        }
    }
}
