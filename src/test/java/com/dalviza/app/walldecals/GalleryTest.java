/*
 * Starts each of the six galleries' grid screens. Each must load three thumbnails in the
 * background into square views of the screen's thumbnail size, show its own gallery's assets, and
 * open the matching _Content viewer at the tapped position.
 */
package com.dalviza.app.walldecals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest
{
    @Test
    public void eachGridShowsItsThumbnailsAndOpensTheViewerAtTheTappedOne() throws Exception
    {
        for(String number : Screens.GALLERIES)
        {
            GalleryActivity gallery = Screens.start("Gallery" + number, null);
            GridView grid = (GridView)gallery.findViewById(R.id.gallery_grid);
            assertEquals(3, grid.getChildCount());
            for(int i = 0; i < 3; i++)
            {
                final ImageView thumbnail = (ImageView)grid.getChildAt(i).findViewById(R.id.thumbnail);
                // Thumbnails decode off the main thread, so the test pumps the main looper until
                // the drawable arrives.
                Screens.idleUntil(() -> thumbnail.getDrawable() != null);
                assertNull(thumbnail.getTag());
                // The decoded bitmap is 96 pixels wide, while the view's size comes from
                // gallery.thumbnailSize.
                assertEquals(96, ((BitmapDrawable)thumbnail.getDrawable()).getBitmap().getWidth());
                assertEquals(gallery.thumbnailSize, thumbnail.getWidth());
                assertEquals(gallery.thumbnailSize, thumbnail.getHeight());
            }
            // Each gallery's thumbnails are its own colours.
            int colour = ((BitmapDrawable)((ImageView)grid.getChildAt(1).findViewById(R.id.thumbnail)).getDrawable()).getBitmap().getPixel(0, 0);
            // Child 1 is compared with thumb_2.png, since the asset names count from one.
            assertEquals(BitmapFactory.decodeStream(gallery.getAssets().open("Gallery" + number + "/gallery_366240_374273_" + number + "/thumb_2.png")).getPixel(0, 0), colour);

            grid.performItemClick(grid.getChildAt(2), 2, 2);
            Intent viewer = shadowOf(gallery).getNextStartedActivity();
            assertEquals(Screens.screen("Gallery" + number + "_Content").getName(), viewer.getComponent().getClassName());
            // The extra carries the tapped position, here 2, for the viewer to open at.
            assertEquals(2, viewer.getIntExtra("index_position", -1));
        }
    }
}
