/*
 * Blurs a bitmap with a separable box blur. It copies the pixels into an array, averages them
 * along each row into a scratch array, averages that result down each column back into the first
 * array, and then writes the pixels back into the same bitmap. The cost grows with width × height
 * × radius.
 */
package com.core.lib.common.glide.utils;

import android.content.Context;
import android.graphics.Bitmap;

/** Blurs a mutable bitmap in place: a box blur of the given radius, across and then down. */
public class BlurUtils {

    /**
     * The context is not used; this simply delegates to the two-argument overload.
     */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        return blur(bitmap, radius);
    }

    public static Bitmap blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // A radius below 1 or an empty bitmap returns the bitmap untouched.
        if (radius < 1 || w == 0 || h == 0) {
            return bitmap;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Horizontal pass: each line is a row of w pixels whose neighbours are 1 apart, and each
        // row starts w further on.
        boxBlur(pixels, tmp, w, h, radius, 1, w);
        // Vertical pass over the scratch array: lines are columns of h pixels whose neighbours are
        // w apart, and each column starts 1 further on.
        boxBlur(tmp, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel with its neighbours within radius along lines of length len. */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so the average uses fewer pixels there; with
                // radius 2, pixel 0 averages pixels 0..2, which is 3 samples.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = in[start + k * step];
                    // The unsigned shift keeps alpha positive when its top bit is set.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Each channel is averaged with integer division, which truncates; for example,
                // reds of 10, 11 and 11 give 10.
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
