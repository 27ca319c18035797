package app.ads;

/**
 * The configuration an SdkContext keeps; nothing is read from it.
 */
public final class SdkConfig {
}
