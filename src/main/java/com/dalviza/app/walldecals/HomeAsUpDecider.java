/*
 * Decides once whether an activity shows home-as-up navigation and keeps that answer; arguments
 * passed on later calls are ignored.
 */
package com.dalviza.app.walldecals;

import android.app.Activity;

public final class HomeAsUpDecider
{
    private boolean checked;
    private boolean useHomeAsUp;

    public HomeAsUpDecider()
    {
        useHomeAsUp = false;
    }

    // Decided on the first call, then cached
    public final boolean shouldUseHomeAsUp(Activity activity, String parentSetting)
    {
label0:
        {
            if(!checked)
            {
                // The answer is false only when parentSetting is exactly "none" and
                // NavigationHelper finds no parent activity. For example, "none" with a parent
                // present still gives true.
                if("none".equals(parentSetting) && NavigationHelper.getParentActivity(activity) == null)
                    break label0;
                useHomeAsUp = true;
                checked = true;
            }
            return useHomeAsUp;
        }
        useHomeAsUp = false;
        checked = true;
        return useHomeAsUp;
    }
}
