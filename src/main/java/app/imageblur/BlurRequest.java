/*
 * Captures a snapshot of a view's drawing cache as the bitmap to blur, together with the blur
 * options and the target. The context is held weakly, so a pending request does not keep it alive.
 */
package app.imageblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlurRequest
{
    /**
     * One cached pool, shared by all requests, reuses idle threads and creates new threads on
     * demand.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public final Bitmap bitmap;
    public final WeakReference<Context> context;
    public final BlurOptions options;
    public final BlurTarget target;

    public BlurRequest(View view, BlurOptions blurOptions, BlurTarget blurTarget)
    {
        super();
        options = blurOptions;
        target = blurTarget;
        context = new WeakReference<Context>(view.getContext());
        // The cache is enabled and then destroyed, so getDrawingCache rebuilds it from the view's
        // current contents at low quality instead of returning an older image.
        view.setDrawingCacheEnabled(true);
        view.destroyDrawingCache();
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        bitmap = view.getDrawingCache();
    }

    /**
     * A marker type with no methods; BlurTask casts it to ImageViewTarget.
     */
    public interface BlurTarget
    {
    }
}
