/*
 * Holds a single Context reference, fixed at construction.
 */
package app.ads;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
