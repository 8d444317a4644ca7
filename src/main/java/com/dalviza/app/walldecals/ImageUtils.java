/*
 * Decodes image streams into bitmaps scaled down by a power of two, so that they fit a 1024 pixel
 * bound or a smaller maximum texture size. The image is decoded twice: a bounds-only pass to
 * measure it, then a real decode with the computed sample size.
 */
package com.dalviza.app.walldecals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils
{
    /**
     * Values of zero or below fall back to 1024.
     */
    static int maxTextureWidth;
    static int maxTextureHeight;

    private static int computeSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int maxWidth;
        if(maxTextureWidth > 0)
            maxWidth = maxTextureWidth;
        else
            maxWidth = 1024;
        int maxHeight;
        if(maxTextureHeight > 0)
            maxHeight = maxTextureHeight;
        else
            maxHeight = 1024;
        // The width limit is reqWidth unless the texture maximum is below 1024. Likewise, the
        // height limit is the texture maximum when it is below 1024 and reqHeight otherwise.
        int widthLimit = reqWidth;
        if(1024 > maxWidth)
            widthLimit = maxWidth;
        int heightLimit = maxHeight;
        if(1024 <= maxHeight)
            heightLimit = reqHeight;
        int sampleSize;
        // The sample size doubles until both sides fit. For example, 4000x3000 with 1024 limits
        // goes through 1, 2 and 4, since 4000/4 = 1000 and 3000/4 = 750 both fit.
        for(sampleSize = 1; outHeight / sampleSize > heightLimit || outWidth / sampleSize > widthLimit; sampleSize *= 2);
        return sampleSize;
    }

    public static Bitmap decodeSampledBitmap(InputStream inputstream)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(inputstream, null, options);
        options.inSampleSize = computeSampleSize(options, 1024, 1024);
        options.inJustDecodeBounds = false;
        try
        {
            // The second decode must start from the beginning again, so the stream has to support
            // reset. If the reset fails, the failure is only logged and decoding continues from
            // the current stream position.
            inputstream.reset();
        }
        catch(IOException ioexception)
        {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + ioexception);
        }
        return BitmapFactory.decodeStream(inputstream, null, options);
    }

}
