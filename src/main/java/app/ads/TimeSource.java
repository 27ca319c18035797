package app.ads;

/**
 * Given to RequestInfoBuilder, which reads the time itself.
 */
public interface TimeSource {
}
