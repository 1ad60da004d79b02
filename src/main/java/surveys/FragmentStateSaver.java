/*
 * Saves the survey activity's fragment state; if that throws, it pops the back stack, finishes the
 * activity and passes the exception, a message and the "IBG-Surveys" tag to i_2.a, so the
 * exception does not propagate out of run().
 */
package surveys;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.bug.view.reporting.i_2;

public final class FragmentStateSaver implements Runnable {
    public final SurveyActivity surveyActivity;
    public final Fragment fragment;

    public FragmentStateSaver(SurveyActivity surveyActivity, Fragment fragment) {
        this.surveyActivity = surveyActivity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            surveyActivity.saveFragmentState(fragment);
        } catch (Exception e) {
            FragmentManager supportFragmentManager = surveyActivity.getSupportFragmentManager();
            supportFragmentManager.popBackStack();
            surveyActivity.finish();
            i_2.a(e, new StringBuilder("Fragment couldn't save it's state due to: "), "IBG-Surveys");
        }
    }

}
