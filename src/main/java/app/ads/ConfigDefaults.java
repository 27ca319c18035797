package app.ads;

/**
 * Which defaults an SdkInstance starts with.
 */
public enum ConfigDefaults {
    DEFAULT
}
