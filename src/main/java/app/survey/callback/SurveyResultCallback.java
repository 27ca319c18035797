package app.survey.callback;

/**
 * SurveyInfoDispatcher calls this on the registered holder and on activities.
 */
public interface SurveyResultCallback {
    void onResult(SurveyInfo surveyInfo);
}
