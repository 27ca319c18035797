/*
 * Two action kinds, each carrying a lowercase string label.
 */
package app.ads;

public enum ActionType {
    CLOSE("close"),
    REDIRECT("redirect");

    public final String label;

    ActionType(String str) {
        this.label = str;
    }
}
