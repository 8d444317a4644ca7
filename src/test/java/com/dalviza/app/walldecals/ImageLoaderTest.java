/*
 * Checks the shared ImageLoader. A first load returns null and decodes in the background, handing
 * the image to the callback, and a second load of the same path returns that same drawable at once
 * without calling back. An unreadable asset is logged once and never reaches the callback.
 */
package com.dalviza.app.walldecals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest
{
    private final List<BitmapDrawable> loaded = new ArrayList<>();
    private ImageLoader loader;

    @Before
    public void startWithAnEmptyCache() throws Exception
    {
        // ImageLoader is a singleton; clearing its static field through reflection makes each test
        // begin with a fresh loader and an empty cache.
        Field instance = ImageLoader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        loader = ImageLoader.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void decodesInTheBackgroundThenAnswersFromMemory() throws Exception
    {
        // 1600 x 1200: sampled by 2 to fit 1024.
        String path = "Gallery41296/gallery_366240_374273_41296/photo_1.png";
        assertNull(loader.load(path, loaded::add));
        Screens.idleUntil(() -> loaded.size() == 1);
        assertEquals(800, loaded.get(0).getBitmap().getWidth());
        assertEquals(600, loaded.get(0).getBitmap().getHeight());

        assertSame(loaded.get(0), loader.load(path, loaded::add));
        Screens.idleFor(100);
        // The answer from memory did not also call the callback.
        assertEquals(1, loaded.size());
    }

    @Test
    public void logsAnAssetThatCannotBeRead() throws Exception
    {
        assertNull(loader.load("Gallery41296/missing.png", loaded::add));
        Screens.idleUntil(() -> ShadowLog.getLogsForTag("ImageLoader").size() == 1);
        Screens.idleFor(100);
        assertTrue(loaded.isEmpty());
        // A failed read leaves nothing cached, so asking again still returns null.
        assertNull(loader.load("Gallery41296/missing.png", loaded::add));
    }
}
