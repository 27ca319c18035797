package app.ads;

import app.survey.config.SurveyStartListener;

/**
 * How the survey panel is drawn: its position, its margin in dp and its background style (may be
 * null).
 */
public final class PollfishConfig {

    public final SurveyStartListener position;
    public final int margin;
    private final BackgroundStyle background;

    public PollfishConfig(SurveyStartListener position, int margin, BackgroundStyle background) {
        this.position = position;
        this.margin = margin;
        this.background = background;
    }

    public BackgroundStyle getBackground() {
        return background;
    }
}
