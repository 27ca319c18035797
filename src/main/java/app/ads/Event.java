package app.ads;

/**
 * An event of the survey page.
 */
public interface Event {
}
