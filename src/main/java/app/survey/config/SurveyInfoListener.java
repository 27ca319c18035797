package app.survey.config;

/**
 * Listener type that SurveyConfig accepts as an argument; nothing is called on it.
 */
public interface SurveyInfoListener {
}
