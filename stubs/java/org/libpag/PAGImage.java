// Stand-in for libpag's PAGImage (libpag ships native code only): holds the bitmap that replaces an image layer.
package org.libpag;

import android.graphics.Bitmap;

public class PAGImage {
    public final Bitmap bitmap;

    private PAGImage(Bitmap bitmap) { this.bitmap = bitmap; }

    public static PAGImage FromBitmap(Bitmap bitmap) { return bitmap == null ? null : new PAGImage(bitmap); }
}
