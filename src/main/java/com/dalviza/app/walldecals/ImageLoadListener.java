package com.dalviza.app.walldecals;

import android.graphics.drawable.BitmapDrawable;

/**
 * Receives, on the main thread, an image that ImageLoader decoded in the background.
 */
public interface ImageLoadListener
{
    void onImageLoaded(BitmapDrawable bitmapdrawable);
}
