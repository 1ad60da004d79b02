/*
 * Task that decides, for one pager position, whether to show or hide the keyboard. When
 * accessibility is off, a TextQuestionFragment page shows its keyboard and the task stops. Other
 * pages consult the expanded state, the question at that position and the host's
 * shouldShowKeyboard flag, and in most cases hide the keyboard. Nothing happens if the host has no
 * adapter or survey, or if the position is not below the adapter's count.
 */
package survey.ui;

import app.support.AccessibilityUtils;
import models.SurveyQuestion;
import text.TextQuestionFragment;
import utils.KeyboardUtils;

public final class PageFocusRunnable implements Runnable {

    public final PagerPresenter host;
    public final int position;

    public PageFocusRunnable(PagerPresenter pagerPresenter, int position) {
        this.host = pagerPresenter;
        this.position = position;
    }

    @Override
    public final void run() {

        // The position is checked against getCount before the fragments list is read.
        if (host.adapter != null && host.survey != null &&
                host.adapter.getCount() > position) {


            boolean isAccessibilityEnabled = AccessibilityUtils.isAccessibilityEnabled();
            BaseSurveyFragment fragment = (BaseSurveyFragment) host.adapter.fragments.get(position);
            if (fragment instanceof TextQuestionFragment &&
                    !isAccessibilityEnabled) {
                ((TextQuestionFragment) fragment).showKeyboard();
                return;
            }

            // This check keeps the questions lookup in range; a survey that is not expanded always
            // hides the keyboard.
            if (host.survey.isExpanded() && host.survey.questions.size() > position) {
                SurveyQuestion question = host.survey.questions.get(position);
                if (question.type == 0 && host.shouldShowKeyboard && !isAccessibilityEnabled) {
                    ((TextQuestionFragment) host.adapter.fragments.get(position)).showKeyboard();
                    // Clearing the flag means the keyboard is opened at most once per setting of
                    // the flag.
                    host.shouldShowKeyboard = false;
                } else {
                    if (host.getActivity() != null) {
                        KeyboardUtils.hide(host.getActivity());
                    }
                }
            } else {
                if (host.getActivity() != null) {
                    KeyboardUtils.hide(host.getActivity());
                }
            }
        }


    }

}
