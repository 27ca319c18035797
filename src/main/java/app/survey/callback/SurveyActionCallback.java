/*
 * One-method listener interface: onAction takes no arguments and returns nothing.
 */
package app.survey.callback;

public interface SurveyActionCallback {
    void onAction();
}
