/*
 * Callbacks a survey presenter uses to control dismissal and container height on its host.
 */
package surveys;

import ui.ViewHost;

public interface SurveyActivityView extends ViewHost {
    void setDismissible(boolean dismissible);

    void setDismissed(boolean dismissed);

    void animateToHeight(int height);

    void applyHeight(int height);
}
