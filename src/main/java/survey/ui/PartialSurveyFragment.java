/*
 * Base for survey pages shown as a partial dialog that can be expanded. After the base binding,
 * initViews shows the close button only for dismissible surveys and places it after its root view
 * in screen-reader order. It also wires the dialog container for clicks and, when the survey is
 * dismissible, for touches. A close click finishes the survey. A container or question-text click
 * opens the full SurveyFragment, except question-text clicks while the launcher status is
 * SECONDARY. Touches hide the keyboard, go to ViewUtils.handleTouch and feed a swipe
 * GestureDetector that is built on first use.
 */
package survey.ui;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.n_2;

import app.support.AccessibilityUtils;
import app.surveys.ViewUtils;
import app.tasks.LatchCallback;
import choice.ChoiceQuestionFragment;
import interactions.SwipeGestureListener;
import models.Survey;
import nps.NpsQuestionFragment;
import pages.CustomFlowFragment;
import partial.PartialQuestionFragment;
import rating.RatingQuestionFragment;
import surveys.SurveyPresenter;
import ui.BasePresenter;
import utils.KeyboardUtils;

public abstract class PartialSurveyFragment extends BaseSurveyFragment implements View.OnTouchListener {

    public GestureDetector gestureDetector;
    public ImageView closeButton;

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Runs first because dialogContainer, used below, is bound by the base initViews.
        super.initViews(view, savedInstanceState);
        closeButton = (ImageView) findView(R.id.survey_partial_close_btn);
        if (closeButton != null && survey != null) {

            // setTraversalAfter does nothing when accessibility is off.
            setTraversalAfter(closeButton.getRootView().getId());

            if (survey.dismissible) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(this);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }

        if (dialogContainer != null) {
            if (survey != null && survey.dismissible) {
                dialogContainer.setOnTouchListener(this);
            }

            // The click listener is set even for non-dismissible surveys, so tapping the container
            // still opens the full survey.
            dialogContainer.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (survey == null) {
            return;
        }
        final int id = view.getId();
        if (id == R.id.survey_partial_close_btn) {
            finishSurvey(survey);
        } else if (id == R.id.instabug_survey_dialog_container
                || id == R.id.instabug_text_view_question) {

            if (id == R.id.instabug_text_view_question && getActivity() != null) {

                BasePresenter presenter = ((SurveyActivity) getActivity()).a;
                // Without a presenter the status counts as PRIMARY, so the click goes through;
                // only SECONDARY blocks question-text clicks, and container clicks are never
                // blocked.
                if ((presenter != null ? ((SurveyPresenter) presenter).launcherStatus : n_2.PRIMARY) == n_2.SECONDARY) {
                    return;
                }

            }

            showSurveyFragment(survey, false);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (survey != null && getActivity() != null && getActivity() instanceof SurveyActivity) {
            if (this instanceof PartialQuestionFragment) {
                // Only partial question pages change the launcher state here: expanded surveys get
                // PRIMARY and collapsed ones get PARTIAL.
                if (survey.isExpanded()) {
                    ((SurveyActivity) getActivity()).S0(n_2.PRIMARY, true);
                } else {
                    ((SurveyActivity) getActivity()).S0(n_2.PARTIAL, false);
                }
            }
            // These static values are reset on every resume of any subclass hosted by a
            // SurveyActivity, not only partial question pages.
            ViewUtils.initialHeight = -1;
            ViewUtils.lastRawY = -1.0F;

        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (getActivity() == null) {
            return false;
        }
        KeyboardUtils.hide(getActivity());
        // The cancelable flag and this fragment are handed to the shared touch handler after the
        // keyboard is hidden.
        ViewUtils.handleTouch(view, event, this.isCancelable(), false, this);

        // The detector is built on the first touch that has a context and reused afterwards;
        // swipes reach this fragment through a LatchCallback.
        if (gestureDetector == null && getContext() != null) {
            gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(new LatchCallback(this)));
        }
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(event);
        // Returns true even when no detector exists, so every touch is consumed while an activity
        // is attached.
        return true;
    }

    @Override
    public final boolean isCancelable() {
        // Exactly four page types are cancelable; every other subclass returns false, which also
        // lets BaseSurveyFragment rotate it.
        return this instanceof PartialQuestionFragment
                || this instanceof RatingQuestionFragment
                || this instanceof NpsQuestionFragment
                || this instanceof ChoiceQuestionFragment;
    }

    public final void setTraversalAfter(int id) {
        if (AccessibilityUtils.isAccessibilityEnabled()) {
            if (closeButton != null)
                closeButton.setAccessibilityTraversalAfter(id);
        }
    }

    /**
     * The survey must be non-null; onClick checks this before calling.
     */
    public void finishSurvey(Survey survey) {
        if (getActivity() != null) {
            // A custom-flow page of a custom-flow survey passes the survey to the activity.
            // Otherwise the presenter dismisses it, and nothing happens when there is no
            // presenter.
            if (survey.hasCustomFlow() && this instanceof CustomFlowFragment) {
                ((SurveyActivity) getActivity()).G(survey);

            } else {
                BasePresenter presenter = ((SurveyActivity) getActivity()).a;
                if (presenter != null) {
                    ((SurveyPresenter) presenter).dismissSurvey(survey);
                }
            }
        }
    }
}
