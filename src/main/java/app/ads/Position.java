package app.ads;

/**
 * Part of ConfigurationRequestParams; nothing is read from it.
 */
public final class Position {
}
