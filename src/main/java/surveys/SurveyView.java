/*
 * Operations for showing a survey, setting its height and reacting when a survey loads.
 */
package surveys;

import models.Survey;

public interface SurveyView {
    void showSurvey(Survey survey);

    void setHeight(int height);

    void onSurveyLoaded(Survey survey);
}
