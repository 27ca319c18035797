package app.ads;

/**
 * The panel's background colour, as a colour string such as "#RRGGBB".
 */
public final class BackgroundStyle {

    public final String backgroundColor;

    public BackgroundStyle(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
