/*
 * Checks paging and title visibility in every gallery's photo viewer. The viewer must open at the
 * requested position, and a leftward swipe must move one page on and drop the page two behind from
 * the cache. A tap on a photo must hide the title and caption on the current and neighbouring
 * pages and on a page made afterwards, and a second tap must show them again.
 */
package com.dalviza.app.walldecals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest
{
    static View page(PhotoViewerActivity viewer, int position)
    {
        // Returns the view of a page the viewer holds; getCachedFragment gives null for a page it
        // does not hold, as checked for page 0 after the swipe.
        return viewer.getCachedFragment(position).getView();
    }

    private static void assertPage(PhotoViewerActivity viewer, int position, int visibility)
    {
        Resources res = viewer.getResources();
        // Gallery41294_Content gives Gallery41294, whose Gallery41294_photo_titles and
        // Gallery41294_photo_captions arrays hold the expected texts.
        String gallery = viewer.getClass().getSimpleName().replace("_Content", "");
        for(String part : new String[] {"title", "caption"})
        {
            TextView text = (TextView)page(viewer, position).findViewById(res.getIdentifier("photo_" + part, "id", viewer.getPackageName()));
            assertEquals(res.getStringArray(res.getIdentifier(gallery + "_photo_" + part + "s", "array", viewer.getPackageName()))[position], text.getText().toString());
            assertEquals(visibility, text.getVisibility());
        }
    }

    @Test
    public void opensAtThePhotoSwipesAndTapsShowOrHideTitles() throws Exception
    {
        for(String number : Screens.GALLERIES)
        {
            PhotoViewerActivity viewer = Screens.start("Gallery" + number + "_Content", new Intent().putExtra("index_position", 1));
            ViewPager pager = (ViewPager)viewer.findViewById(R.id.photo_pager);
            assertEquals(1, pager.getCurrentItem());
            assertPage(viewer, 1, View.VISIBLE);

            // Dragging from x 280 to x 40 moves the pager forward from page 1 to page 2.
            Screens.swipe(viewer, 280F, 40F);
            assertEquals(2, pager.getCurrentItem());
            assertPage(viewer, 2, View.VISIBLE);
            assertNull(viewer.getCachedFragment(0));

            Screens.tap(page(viewer, 2).findViewById(R.id.photo), 50F, 50F);
            // Gives the main thread a second, so any delayed handling of the tap has run before
            // the pages are checked.
            Screens.idleFor(1000);
            assertPage(viewer, 2, View.GONE);
            // Page 1, still held beside page 2, is hidden too.
            assertPage(viewer, 1, View.GONE);
            // A page made after the tap hides them too.
            pager.setCurrentItem(0);
            Screens.idleFor(1000);
            assertPage(viewer, 0, View.GONE);

            Screens.tap(page(viewer, 0).findViewById(R.id.photo), 50F, 50F);
            Screens.idleFor(1000);
            assertPage(viewer, 0, View.VISIBLE);
            assertPage(viewer, 1, View.VISIBLE);
        }
    }
}
