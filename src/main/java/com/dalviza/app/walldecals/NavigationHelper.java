package com.dalviza.app.walldecals;

import android.app.Activity;
import android.support.v4.app.NavUtils;

public final class NavigationHelper
{
    private NavigationHelper()
    {
    }

    /**
     * The parent that the manifest names for the activity (android.support.PARENT_ACTIVITY), or null.
     */
    public static String getParentActivity(Activity activity)
    {
        return NavUtils.getParentActivityName(activity);
    }
}
