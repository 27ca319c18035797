/*
 * Mutable settings for one blur. The defaults are radius 25, sampling 1 and mode 0; width and
 * height stay 0 until they are set.
 */
package app.imageblur;

public class BlurOptions
{
    public int height;

    public int mode;

    public int radius;

    public int sampling;
   
    public int width;

    public BlurOptions()  {
        radius = 25;
        sampling = 1;
        mode = 0;
    }
}
