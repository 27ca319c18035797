package app.ads;

/**
 * Controls the survey panel on screen.
 */
public interface ScreenController {
    void dismiss();

    void update(boolean visible, boolean completed);
}
