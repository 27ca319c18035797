/*
 * Asset kinds, each with an integer code that differs from its ordinal; for example, IMAGE has
 * ordinal 0 but code 1.
 */
package app.ads;

public enum AssetType {
    IMAGE(1),
    WEB_ASSET(0),
    UNKNOWN(2);

    public final int code;
    public static final Companion Companion = new Companion();
    public static final AssetType[] VALUES = values();

    AssetType(int code) {
        this.code = code;
    }

    public static final class Companion {
    }
}
