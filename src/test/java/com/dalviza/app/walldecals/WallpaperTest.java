/*
 * Checks the wallpaper flow end to end in every gallery. A long press on a grid item or a viewer
 * photo opens the context menu, and choosing Set as wallpaper writes that photo through
 * WallpaperManager on a background thread. The wallpaper-changed broadcast then shows the success
 * toast once. A second test shows that a broadcast with no change pending, or one sent after the
 * screen is paused, shows no toast.
 */
package com.dalviza.app.walldecals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest
{
    /**
     * Waits for the wallpaper that "Set as wallpaper" sets, checks that it is that photo, then sends the
     * system's broadcast twice: the pending change shows the toast once.
     */
    private static void assertWallpaperSetTo(Activity screen, String photo) throws Exception
    {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(screen);
        // Decoded from the same asset the screen passes to setStream.
        Bitmap expected = BitmapFactory.decodeStream(screen.getAssets().open(photo));
        Screens.idleUntil(() -> {
            // Robolectric's shadow keeps the bitmap last set for the system wallpaper; its width
            // and top-left pixel are enough to tell the photos apart without comparing every
            // pixel.
            Bitmap wallpaper = shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM);
            return wallpaper != null && wallpaper.getWidth() == expected.getWidth() && wallpaper.getPixel(0, 0) == expected.getPixel(0, 0);
        });

        int toasts = ShadowToast.shownToastCount();
        for(int i = 0; i < 2; i++)
        {
            // The second broadcast finds no change pending, so the toast count rises by only one.
            screen.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
            Screens.idleFor(10);
        }
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(screen.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setsTheLongPressedPhotoFromEachGridAndViewer() throws Exception
    {
        for(String number : Screens.GALLERIES)
        {
            String folder = "Gallery" + number + "/gallery_366240_374273_" + number + "/";
            GalleryActivity gallery = Screens.start("Gallery" + number, null);
            GridView grid = (GridView)gallery.findViewById(R.id.gallery_grid);
            // Grid child 2 is the third photo, so the wallpaper should be photo_3.png.
            grid.getChildAt(2).performLongClick();
            Screens.chooseSetAsWallpaper();
            assertWallpaperSetTo(gallery, folder + "photo_3.png");

            // The viewer opened at position 1 shows the second photo, photo_2.png.
            PhotoViewerActivity viewer = Screens.start("Gallery" + number + "_Content", new Intent().putExtra("index_position", 1));
            Screens.longPress(PhotoViewerTest.page(viewer, 1).findViewById(R.id.photo));
            Screens.chooseSetAsWallpaper();
            assertWallpaperSetTo(viewer, folder + "photo_2.png");
        }
    }

    @Test
    public void showsNothingForAChangeNotPendingOrWhilePaused() throws Exception
    {
        ActivityController<Gallery41297> controller = Robolectric.buildActivity(Gallery41297.class).setup();
        Gallery41297 gallery = controller.get();
        // Nothing has been chosen yet, so no change is pending.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Screens.idleFor(10);
        assertEquals(0, ShadowToast.shownToastCount());

        ((GridView)gallery.findViewById(R.id.gallery_grid)).getChildAt(0).performLongClick();
        Screens.chooseSetAsWallpaper();
        // Pausing unregisters the receiver, so the broadcast below never reaches it, although a
        // change is pending.
        controller.pause();
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Screens.idleFor(10);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
