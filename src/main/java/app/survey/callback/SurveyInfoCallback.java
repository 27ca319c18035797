package app.survey.callback;

/**
 * Same signature as SurveyResultCallback; SurveyConfig takes one and never stores it.
 */
public interface SurveyInfoCallback {
    void onInfo(SurveyInfo surveyInfo);
}
