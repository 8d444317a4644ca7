/*
 * Checks Up navigation across the screens. The dashboard shows no Up and leaves the home item
 * unhandled, every gallery grid goes up to the dashboard, and every viewer goes up to its grid. A
 * HomeAsUpDecider must keep the first answer it gives.
 */
package com.dalviza.app.walldecals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpNavigationTest
{
    private static void assertUpGoesTo(String screen, String parent) throws Exception
    {
        Activity activity = Screens.start(screen, null);
        // The action bar must show the Up affordance.
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // clickMenuItem returns true only when the activity handled the home item.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(Screens.screen(parent).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Going up also finishes the current screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upGoesToTheParentScreenAndTheDashboardHasNone() throws Exception
    {
        Activity dashboard = Screens.start("Dashboard", null);
        assertEquals(0, dashboard.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertFalse(shadowOf(dashboard).clickMenuItem(android.R.id.home));
        for(String number : Screens.GALLERIES)
        {
            assertUpGoesTo("Gallery" + number, "Dashboard");
            assertUpGoesTo("Gallery" + number + "_Content", "Gallery" + number);
        }
    }

    @Test
    public void homeAsUpDeciderKeepsItsFirstAnswer() throws Exception
    {
        HomeAsUpDecider decider = new HomeAsUpDecider();
        assertFalse(decider.shouldUseHomeAsUp(Screens.start("Dashboard", null), "none"));
        // The gallery screen, which has a parent, still gets false, because this decider has
        // already answered false for the dashboard.
        assertFalse(decider.shouldUseHomeAsUp(Screens.start("Gallery41294", null), "none"));
        // A parent setting other than "none" asks for Up even where the manifest names no parent.
        assertTrue(new HomeAsUpDecider().shouldUseHomeAsUp(Screens.start("Dashboard", null), "Dashboard"));
    }
}
