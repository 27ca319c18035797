/*
 * One-method listener interface: onComplete takes no arguments and returns nothing.
 */
package app.survey.callback;

public interface SurveyCompleteCallback {
    void onComplete();
}
