/*
 * Delivers a loaded drawable to an ImageView, but only if the view's String tag still names this
 * key, compared ignoring case. It clears the tag afterwards.
 */
package com.dalviza.app.walldecals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewLoadCallback
    implements ImageLoadListener
{
    private final String imageKey;
    /**
     * A soft reference leaves the ImageView collectable while a load is pending; if it is gone,
     * the image is dropped.
     */
    private final SoftReference imageViewRef;

    public ImageViewLoadCallback(ImageView imageview, String key)
    {
        imageViewRef = new SoftReference(imageview);
        imageKey = key;
    }

    @Override
    public final void onImageLoaded(BitmapDrawable bitmapdrawable)
    {
        ImageView imageview = (ImageView)imageViewRef.get();
        if(imageview != null)
        {
            Object tag = imageview.getTag();
            // A non-String or missing tag means the view is no longer waiting, so nothing is set.
            if(tag != null && (tag instanceof String))
            {
                String tagKey = (String)tag;
                boolean matches;
                if(tagKey != null)
                    matches = tagKey.equalsIgnoreCase(imageKey);
                else
                    matches = true;
                if(matches)
                {
                    imageview.setImageDrawable(bitmapdrawable);
                    // Clearing the tag marks the view as no longer waiting for an image.
                    imageview.setTag(null);
                }
            }
        }
    }
}
