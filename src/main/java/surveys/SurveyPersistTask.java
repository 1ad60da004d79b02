/*
 * When run, hands a new TimeoutTask for the survey, with argument 1, to h_2.h().execute, the same
 * step SurveyPresenter.submitSurvey performs.
 */
package surveys;

import com.instabug.library.util.threading.h_2;

import app.messaging.TimeoutTask;
import models.Survey;

public final class SurveyPersistTask implements Runnable {
    public final Survey survey;

    public SurveyPersistTask(Survey survey) {
        this.survey = survey;
    }

    @Override
    public void run() {
        h_2.h().execute(new TimeoutTask(survey, 1));
    }
}
