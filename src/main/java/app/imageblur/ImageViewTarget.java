/*
 * Pairs the blur parameters with the ImageView that BlurTask fills. BlurTask takes the params'
 * context for resources when it builds the drawable.
 */
package app.imageblur;

import android.widget.ImageView;

public class ImageViewTarget implements BlurRequest.BlurTarget
{
    public final BlurHelper.BlurParams args;

    public final ImageView view;

    public ImageViewTarget(BlurHelper.BlurParams args, ImageView view)
    {
        super();
        this.args = args;
        this.view = view;
    }
}
