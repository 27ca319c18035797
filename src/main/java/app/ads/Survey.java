package app.ads;

/**
 * One survey of the service's answer; its name also names its cached image.
 */
public final class Survey {

    public final String name;

    public Survey(String name) {
        this.name = name;
    }
}
