package app.survey.config;

/**
 * Listener type that SurveyConfig accepts and ConfigurationRequestParams holds as its platform;
 * only its equality and text are used.
 */
public interface SurveyCloseListener {
}
