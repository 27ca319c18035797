/*
 * One-method listener interface: onDismissed takes no arguments and returns nothing.
 */
package app.survey.callback;

public interface SurveyDismissCallback {
    void onDismissed();
}
