/*
 * Survey configuration whose six kept values are public final fields, set once in the constructor
 * and never changed afterwards. None of them is checked, so a null key, URL, completed flag,
 * position or callback is stored as given.
 */
package app.survey.config;

import android.view.ViewGroup;

import app.survey.callback.SurveyActionCallback;
import app.survey.callback.SurveyCompleteCallback;
import app.survey.callback.SurveyDismissCallback;
import app.survey.callback.SurveyFailCallback;
import app.survey.callback.SurveyInfoCallback;
import app.survey.callback.SurveyResultCallback;
import app.survey.callback.SurveyShowCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Keeps the key, URL, completed flag, enabled flag, panel position and result callback. Every
 * other listener, callback and argument is accepted and then dropped.
 */
public final class SurveyConfig {
    public final String surveyKey;
    public final String surveyUrl;
    /**
     * Boxed, so it may be null, unlike enabled, which is a primitive and always true or false.
     */
    public final Boolean completed;
    public final boolean enabled;
    public final SurveyPosition position;
    public final SurveyResultCallback resultListener;

    /**
     * Callers must match this parameter order exactly. Neighbouring parameters share types such as
     * String, int and boolean, so swapping surveyUrl with offerwallKey, or enabled with useCache,
     * compiles without complaint. The trailing DefaultConstructorMarker is accepted and ignored.
     */
    public SurveyConfig(
            String surveyKey,
            SurveyPosition position,
            int maxConsecutiveFails,
            String surveyUrl,
            String offerwallKey,
            ViewGroup layout,
            Boolean completed,
            SurveyInfoListener infoListener,
            int cacheReadTimeout,
            boolean enabled,
            boolean useCache,
            SurveyErrorListener errorListener,
            String offerwallUrl,
            SurveyCloseListener closeListener,
            SurveyShowCallback showListener,
            SurveyFailCallback failListener,
            SurveyDismissCallback closeCallback,
            SurveyActionCallback startCallback,
            SurveyInfoCallback infoCallback,
            SurveyResultCallback resultListener,
            SurveyCompleteCallback completeListener,
            DefaultConstructorMarker marker) {
        this.surveyKey = surveyKey;
        this.surveyUrl = surveyUrl;
        this.completed = completed;
        this.enabled = enabled;
        this.position = position;
        this.resultListener = resultListener;
    }
}
