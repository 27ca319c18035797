package app.survey.config;

/**
 * Where the survey panel opens. The middle positions get a top margin when the panel is attached.
 */
public enum SurveyPosition {
    BOTTOM_RIGHT,
    MIDDLE_LEFT,
    MIDDLE_RIGHT
}
