/*
 * Wraps an SdkConfig; the static default config and shared instance both start null.
 */
package app.ads;

public final class SdkContext {

    public final SdkConfig config;
    public static SdkConfig defaultConfig;
    public static SdkContext instance;

    public SdkContext(SdkConfig config) {
        this.config = config;
    }
}
