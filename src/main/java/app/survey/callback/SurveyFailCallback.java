/*
 * One-method listener interface: onFail takes no arguments and returns nothing.
 */
package app.survey.callback;

public interface SurveyFailCallback {
    void onFail();
}
