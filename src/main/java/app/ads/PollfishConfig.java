package app.ads;

import app.survey.config.SurveyPosition;

/**
 * How the survey panel is drawn: its position, its margin in dp and its background style (may be
 * null).
 */
public final class PollfishConfig {

    public final SurveyPosition position;
    public final int margin;
    private final BackgroundStyle background;

    public PollfishConfig(SurveyPosition position, int margin, BackgroundStyle background) {
        this.position = position;
        this.margin = margin;
        this.background = background;
    }

    public BackgroundStyle getBackground() {
        return background;
    }
}
