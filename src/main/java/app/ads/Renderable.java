package app.ads;

/**
 * Marks a view that the survey panel draws.
 */
public interface Renderable {
}
