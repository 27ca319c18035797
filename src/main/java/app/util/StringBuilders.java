package app.util;

/**
 * The two StringBuilder shorthands that the survey classes use for their text.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /**
     * A new builder that starts with the given text.
     */
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends both strings to the builder and returns the whole text.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
