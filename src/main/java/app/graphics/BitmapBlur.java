package app.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.imageblur.BlurOptions;

/**
 * Blurs a bitmap on its pixel array: scaled down by the options' sampling, tinted with their colour
 * (mode; 0 leaves the colours as they are) and box-blurred by their radius, horizontally then
 * vertically. Returns a new bitmap; the source is left as it is.
 */
public class BitmapBlur {

    public static Bitmap blur(Context context, Bitmap source, BlurOptions options) {
        int srcWidth = source.getWidth();
        int srcHeight = source.getHeight();
        // Options sized 0 (a view not measured yet) take the source's own size.
        int width = options.width > 0 ? options.width : srcWidth;
        int height = options.height > 0 ? options.height : srcHeight;
        int sampling = Math.max(1, options.sampling);
        int w = Math.max(1, width / sampling);
        int h = Math.max(1, height / sampling);

        int[] src = new int[srcWidth * srcHeight];
        source.getPixels(src, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int sy = Math.min(srcHeight - 1, y * srcHeight / h);
            for (int x = 0; x < w; x++) {
                int sx = Math.min(srcWidth - 1, x * srcWidth / w);
                pixels[y * w + x] = tint(src[sy * srcWidth + sx], options.mode);
            }
        }

        int radius = Math.max(0, options.radius);
        if (radius > 0) {
            int[] tmp = new int[pixels.length];
            boxBlur(pixels, tmp, w, h, radius, 1, w);
            boxBlur(tmp, pixels, h, w, radius, w, 1);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * The colour laid over the pixel by its own alpha, keeping the pixel's alpha (source-atop).
     */
    private static int tint(int pixel, int color) {
        int a = Color.alpha(color);
        if (a == 0) {
            return pixel;
        }
        int r = (Color.red(color) * a + Color.red(pixel) * (255 - a)) / 255;
        int g = (Color.green(color) * a + Color.green(pixel) * (255 - a)) / 255;
        int b = (Color.blue(color) * a + Color.blue(pixel) * (255 - a)) / 255;
        return Color.argb(Color.alpha(pixel), r, g, b);
    }

    /**
     * One pass of a running-sum box blur along `length` pixels `step` apart, for each of `lines`
     * lines `lineStep` apart; edges repeat the outermost pixel.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        int size = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + clamp(i, length) * step];
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = ((sa / size) << 24) | ((sr / size) << 16) | ((sg / size) << 8) | (sb / size);
                int add = in[base + clamp(i + radius + 1, length) * step];
                int drop = in[base + clamp(i - radius, length) * step];
                sa += (add >>> 24) - (drop >>> 24);
                sr += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                sb += (add & 0xff) - (drop & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
