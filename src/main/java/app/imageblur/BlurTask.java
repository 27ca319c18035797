/*
 * Blurs a request's captured bitmap and shows the result in the target ImageView. The blur and the
 * drawable swap are posted to the main looper, so both run on the UI thread no matter which thread
 * calls run.
 */
package app.imageblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import app.graphics.BitmapBlur;

public class BlurTask implements Runnable
{
    public final BlurRequest request;

    public BlurTask(BlurRequest blurRequest)
    {
        super();
        request = blurRequest;
    }

    @Override
    public void run()
    {
        // The context is read once here. It is null if the context has already been collected, and
        // it is passed on to BitmapBlur.blur as it is.
        Context context = request.context.get();
        // A request without a target does nothing.
        if (request.target != null)
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {

                @Override
                public void run()
                {
                    BlurRequest.BlurTarget blurTarget = request.target;
                    Bitmap bitmap = BitmapBlur.blur(context, request.bitmap, request.options);
                    // The target must be an ImageViewTarget; any other BlurTarget would throw
                    // ClassCastException here.
                    ImageViewTarget imageviewtarget = (ImageViewTarget)blurTarget;
                    BitmapDrawable bitmapdrawable = new BitmapDrawable(imageviewtarget.args.context.getResources(), bitmap);
                    imageviewtarget.view.setImageDrawable(bitmapdrawable);
                }
            });
    }
    
}
