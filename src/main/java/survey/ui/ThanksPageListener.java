/*
 * Fills in the thanks page when the pager selects it. If the fragment at the selected index is a
 * ThanksFragment with its survey, question text and question all set, the title comes from the
 * survey's thanks title or a default string. The body comes from the thanks message, or else the
 * question title. Other pages are ignored.
 */
package survey.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.instabug.survey.R;

import pages.ThanksFragment;

public final class ThanksPageListener extends ViewPager.l_2 {

    public final PagerPresenter host;

    public ThanksPageListener(PagerPresenter pagerPresenter) {
        this.host = pagerPresenter;
    }

    @Override
    public final void L(int index) {
        // The index is used directly on host.fragments, so it must lie within that list.
        Fragment fragment = (Fragment) host.fragments.get(index);
        if (!(fragment instanceof ThanksFragment))
            return;
        ThanksFragment thanks = (ThanksFragment) fragment;
        if (thanks.survey != null && thanks.questionText != null && thanks.question != null) {
            if (thanks.survey.getThanksTitle() != null) {
                if (thanks.thanksTitleView != null)
                    thanks.thanksTitleView.setText(thanks.survey.getThanksTitle());
            } else if (thanks.thanksTitleView != null)
                thanks.thanksTitleView.setText(R.string.instabug_custom_survey_thanks_title);

            if (thanks.survey.getThanksMessage() != null) {
                thanks.questionText.setText(thanks.survey.getThanksMessage());
            } else if (thanks.question.title != null) {
                thanks.questionText.setText(thanks.question.title);
            }
        }
    }

}
