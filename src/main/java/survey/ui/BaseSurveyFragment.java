/*
 * Shared base for survey page fragments. onCreate takes the survey from a SurveyActivity before
 * super.onCreate runs, so the other methods can read it. initViews binds the shadow, question text
 * and dialog container, and hides the container from accessibility. It rotates the view for
 * non-cancelable pages when ConnectivityChecker.shouldRotate allows it. Except on the thanks page,
 * it also gives the question text a position-aware description. showSurveyFragment sets launcher
 * states from the question types and, only while the activity is resumed, places a new
 * SurveyFragment in the fragment container. onDestroy clears the shared ViewUtils callback
 * reference.
 */
package survey.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.n_2;

import app.support.AccessibilityUtils;
import app.instabug.support.ConnectivityChecker;
import app.surveys.ViewUtils;
import interactions.SurveyActions;
import models.Survey;
import models.SurveyQuestion;
import pages.CustomFlowFragment;
import pages.ThanksFragment;
import surveys.SurveyView;
import ui.BaseFragment;

public abstract class BaseSurveyFragment extends BaseFragment implements View.OnClickListener, SurveyActions {

    public View shadowView;
    public Survey survey;
    public ChatHost presenter2;
    public SurveyQuestion question;
    public RelativeLayout dialogContainer;
    public TextView questionText;

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).U0(false);
        }

        // Without a context no views are bound, so the view fields keep their previous values.
        if (getContext() == null) return;

        shadowView = findView(R.id.survey_shadow);
        questionText = view.findViewById(R.id.instabug_text_view_question);
        dialogContainer = (RelativeLayout) findView(R.id.instabug_survey_dialog_container);

        if (AccessibilityUtils.isAccessibilityEnabled()) {
            if (dialogContainer != null) {
                dialogContainer.setImportantForAccessibility(
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                // setScreenReaderFocusable exists only from API 28, so the call sits in its own
                // helper class behind this version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    AccessibilityHelper.disableScreenReaderFocus(dialogContainer);
                }
            }
        }

        if (getContext() != null && !isCancelable() && ConnectivityChecker.shouldRotate(getContext())) {
            // isCancelable is true in PartialSurveyFragment for the partial, rating, NPS and
            // choice pages, so only other pages can be turned upside down here.
            view.setRotation(180);
        }
        // The thanks page stops here and gets no question-order description.
        if (this instanceof ThanksFragment) return;

        if (AccessibilityUtils.isAccessibilityEnabled()) {
            // Surveys with a single question keep the plain question text.
            if (survey != null && survey.questions.size() > 1 && question != null && questionText != null) {
                int s = survey.questions.size();
                // Position is one-based: for the second of five questions, o is 2 and s is 5. A
                // question missing from the list gives indexOf -1, so o becomes 0.
                final int o = survey.questions.indexOf(question) + 1;
                String texts = getString(R.string.ibg_surveys_question_order_content_description, o, s, question.title);
                questionText.setContentDescription(texts);
            }
        }
    }

    @Override
    public void onSurveyAction() {
        if (survey == null) return;
        // Only a custom-flow survey shown on a CustomFlowFragment reaches showSurvey; every other
        // case tells the activity the survey loaded.
        if (!survey.hasCustomFlow() || !(this instanceof CustomFlowFragment)) {
            if (getActivity() instanceof SurveyView) {
                ((SurveyView) getActivity()).onSurveyLoaded(survey);
            }
            return;
        }

        if (getActivity() instanceof SurveyView) {
            ((SurveyView) getActivity()).showSurvey(survey);
        }
    }

    /**
     * Shows the survey without requesting the keyboard; a null survey does nothing.
     */
    @Override
    public final void showSurvey() {
        if (survey == null) {
            return;
        }
        showSurveyFragment(survey, false);
    }

    public final void showSurveyFragment(Survey survey, boolean shouldShowKeyboard) {
        // Returns early unless the host is a SurveyActivity, because the launcher state calls
        // below need that activity type.
        if (getActivity() == null || !(getActivity() instanceof SurveyActivity)) return;

        if (survey != null && survey.questions != null && survey.questions.size() > 0) {
            // When the survey type is not 2 and the first question type is not 3, SECONDARY is set
            // unless every question has type 2. Question types [2, 2] give PRIMARY only, [2, 0]
            // give PRIMARY then SECONDARY, and [0] gives SECONDARY. All other surveys get PRIMARY.
            if (survey.type != 2 && survey.questions.get(0).type != 3) {
                boolean showSecondary = true;
                if (survey.questions.get(0).type == 2) {
                    ((SurveyActivity) getActivity()).S0(n_2.PRIMARY, true);
                    showSecondary = false;
                    for (SurveyQuestion surveyQuestion : survey.questions) {
                        if (surveyQuestion.type != 2) {
                            showSecondary = true;
                            break;
                        }
                    }
                }
                if (showSecondary) {
                    ((SurveyActivity) getActivity()).S0(n_2.SECONDARY, true);
                }
            } else {
                ((SurveyActivity) getActivity()).S0(n_2.PRIMARY, true);
            }
        }
        // Outside the RESUMED state the launcher state still changes, but no SurveyFragment is
        // added.
        if (getActivity() != null && getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);
            transaction.g(0, 0);
            int id = R.id.instabug_fragment_container;
            Bundle args = new Bundle();
            // The new fragment receives the survey as a Serializable argument, together with the
            // keyboard flag.
            args.putSerializable("survey", survey);
            args.putBoolean("should_show_keyboard", shouldShowKeyboard);
            SurveyFragment fragment = new SurveyFragment();
            fragment.setArguments(args);
            transaction.f(id, fragment, null);
            transaction.i();
        }
    }

    /**
     * Read by initViews to decide rotation; pages returning true are never rotated.
     */
    public abstract boolean isCancelable();

    public abstract String getScreenName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof SurveyActivity) {
            // The activity's survey replaces any value already set, and it is read before
            // super.onCreate.
            survey = ((SurveyActivity) getActivity()).e;
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {

        // callbackRef is a static field on ViewUtils, so destroying any survey fragment clears it
        // for all of them.
        if (ViewUtils.callbackRef != null) {
            ViewUtils.callbackRef.clear();
        }
        super.onDestroy();
    }
}
