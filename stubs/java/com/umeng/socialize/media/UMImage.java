/* Stand-in for Umeng U-Share (not served): an image to share, from an address, a resource or a bitmap. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, int resId) {
        super(null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
    }
}
