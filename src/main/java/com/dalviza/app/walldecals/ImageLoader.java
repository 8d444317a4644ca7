/*
 * Loads images from the app's assets through one shared instance. load answers from an LruCache
 * keyed by asset path. On a miss it queues the decode on a two-thread pool, caches the result and
 * posts it to the listener on the main looper, returning null in the meantime. A failed read or
 * decode is only logged, so that listener is never called.
 */
package com.dalviza.app.walldecals;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads asset images: from memory at once when cached, else decoded in the background and handed to the
 * listener on the main thread.
 */
public final class ImageLoader
{
    private static final String TAG = "ImageLoader";
    private static ImageLoader instance;

    private final AssetManager assets;
    private final Resources resources;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most two decodes run at once; further requests wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    // Sized in bytes: an eighth of the heap.
    private final LruCache<String, BitmapDrawable> cache =
        new LruCache<String, BitmapDrawable>((int)Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, BitmapDrawable value)
            {
                // The cache limit is counted in bytes. With a 256 MB heap it holds 32 MB, about
                // eight 1000x1000 ARGB_8888 bitmaps at 4,000,000 bytes each.
                return value.getBitmap().getByteCount();
            }
        };

    private ImageLoader(Context context)
    {
        assets = context.getAssets();
        resources = context.getResources();
    }

    public static synchronized ImageLoader getInstance(Context context)
    {
        // The application context keeps the singleton from holding the first caller's activity.
        if(instance == null)
            instance = new ImageLoader(context.getApplicationContext());
        return instance;
    }

    /**
     * Returns the cached drawable, or null once the asset is queued for the listener.
     */
    public BitmapDrawable load(final String assetPath, final ImageLoadListener listener)
    {
        // The cache is read here on the caller's thread and written on pool threads; LruCache
        // synchronizes its own get and put.
        BitmapDrawable cached = cache.get(assetPath);
        if(cached != null)
            return cached;
        // Misses are not merged: two calls for one uncached path both decode, both listeners are
        // called, and the later put replaces the earlier entry.
        executor.execute(new Runnable() {
            @Override
            public void run()
            {
                Bitmap bitmap;
                try(InputStream in = assets.open(assetPath))
                {
                    bitmap = ImageUtils.decodeSampledBitmap(in);
                }
                catch(IOException e)
                {
                    Log.e(TAG, "Cannot read " + assetPath, e);
                    return;
                }
                if(bitmap == null)
                {
                    Log.e(TAG, "Cannot decode " + assetPath);
                    return;
                }
                final BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                // The drawable is stored before the callback is posted, so a load made from within
                // the callback gets it at once.
                cache.put(assetPath, drawable);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        listener.onImageLoaded(drawable);
                    }
                });
            }
        });
        // Null means only that the work was queued, not that the listener will be called.
        return null;
    }
}
