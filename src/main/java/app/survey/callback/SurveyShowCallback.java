package app.survey.callback;

/**
 * Show notice; SurveyConfig accepts one without keeping it.
 */
public interface SurveyShowCallback {
    void onShow();
}
