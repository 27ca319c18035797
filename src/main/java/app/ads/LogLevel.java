/*
 * Log severity levels, each carrying a lowercase string label matching its constant.
 */
package app.ads;

public enum LogLevel {
    INFO("info"),
    DEBUG("debug"),
    ERROR("error"),
    FATAL("fatal"),
    WARNING("warning");

    public final String label;

    LogLevel(String str) {
        this.label = str;
    }
}
