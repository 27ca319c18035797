package app.ads;

import app.survey.callback.SurveyResultCallback;

/**
 * Holds the callback registered for finished surveys; SurveyInfoDispatcher hands each SurveyInfo
 * to it.
 */
public final class PollfishSurveyHolder {

    public final SurveyResultCallback resultCallback;

    public PollfishSurveyHolder(SurveyResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }
}
