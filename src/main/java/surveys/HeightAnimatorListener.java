/*
 * On every animation frame, sets the survey activity's container height to the animator's current
 * value.
 */
package surveys;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SurveyActivity surveyActivity;

    public HeightAnimatorListener(SurveyActivity surveyActivity) {
        this.surveyActivity = surveyActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an Integer-valued animator such as one from ValueAnimator.ofInt; float
        // values would throw ClassCastException.
        int value = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = surveyActivity.container.getLayoutParams();
        layoutParams.height = value;
        surveyActivity.container.setLayoutParams(layoutParams);
    }
}
