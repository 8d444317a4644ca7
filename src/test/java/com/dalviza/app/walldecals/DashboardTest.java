/*
 * Checks that the launcher screen's grid shows six entries in the order of Screens.GALLERIES. Each
 * entry must show the title and subtitle strings named after its gallery and an icon of the
 * configured size, and a click on it must start that gallery's screen.
 */
package com.dalviza.app.walldecals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest
{
    @Test
    public void showsSixEntriesEachOpeningItsGallery() throws Exception
    {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        GridView grid = (GridView)dashboard.findViewById(R.id.dashboard_grid);
        int iconSize = dashboard.getResources().getDimensionPixelSize(R.dimen.dashboard_icon_size);
        assertEquals(6, grid.getChildCount());
        for(int i = 0; i < 6; i++)
        {
            String gallery = "Gallery" + Screens.GALLERIES[i];
            EntryViewHolder entry = (EntryViewHolder)grid.getChildAt(i).getTag();
            // Resource names are built from the gallery name, for example Gallery41294_title and
            // Gallery41294_subtitle.
            assertEquals(dashboard.getString(dashboard.getResources().getIdentifier(gallery + "_title", "string", dashboard.getPackageName())), entry.title.getText().toString());
            assertEquals(dashboard.getString(dashboard.getResources().getIdentifier(gallery + "_subtitle", "string", dashboard.getPackageName())), entry.subtitle.getText().toString());
            assertNotNull(entry.icon.getDrawable());
            assertEquals(iconSize, entry.icon.getWidth());

            grid.performItemClick(grid.getChildAt(i), i, i);
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // activity started by its own click.
            assertEquals(Screens.screen(gallery).getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
