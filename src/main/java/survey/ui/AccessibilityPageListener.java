/*
 * Reacts to the pager moving to a new index. It records the index on the host presenter, resizes a
 * SurveyView activity, notifies the host and asks it to focus the page. With accessibility on, it
 * then moves screen-reader focus to that page's question text. The other two callbacks are left
 * empty.
 */
package survey.ui;

import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import adapters.SurveyPagerAdapter;
import app.support.AccessibilityUtils;
import models.Survey;
import surveys.SurveyView;

public final class AccessibilityPageListener implements ViewPager.i_2 {

    public final PagerPresenter host;
    public final Survey survey;

    public AccessibilityPageListener(PagerPresenter pagerPresenter, Survey survey) {
        this.host = pagerPresenter;
        this.survey = survey;
    }

    @Override
    public final void q0(float offsetFloat, int offsetPixel) {
    }

    @Override
    public final void L(int index) {
        // The index is recorded on the host before any of the calls below run.
        host.currentPosition = index;
        if (host.getActivity() != null && host.getActivity() instanceof SurveyView) {
            ((SurveyView) host.getActivity()).setHeight(index);
        }

        host.onPageChanged(index, survey);

        host.focusPage(index);

        if (AccessibilityUtils.isAccessibilityEnabled()) {
            SurveyPagerAdapter pagerAdapter = host.adapter;
            if (pagerAdapter != null) {
                // The cast requires every adapter fragment to be a BaseSurveyFragment, and the
                // index must lie within the fragments list; a page without question text skips the
                // focus step.
                TextView questionView = ((BaseSurveyFragment) pagerAdapter.fragments.get(index)).questionText;
                if (questionView != null) {
                    Bundle arguments = new Bundle();
                    // Accessibility focus is requested first, then a selection event is sent so
                    // accessibility services are told the question view was selected.
                    questionView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, arguments);
                    questionView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                }
            }

        }
    }

    @Override
    public final void y0(int state) {
    }

}
