/*
 * Inflates dashboard entry views and caches their title, subtitle and icon views in an
 * EntryViewHolder stored as the view's tag. The inflater, layout id and child view ids come from
 * EntryViewFactory. When setIconSize has been given a non-zero size, the icon (or the selector
 * that replaces it) is forced to a square of that size.
 */
package com.dalviza.app.walldecals;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DashboardEntryViewFactory extends EntryViewFactory
{
    /**
     * Zero means the sizes from the layout are left untouched.
     */
    private int iconSize;

    public DashboardEntryViewFactory(Context context)
    {
        super(context);
        iconSize = 0;
    }

    @Override
    public final View createView(ViewGroup viewgroup)
    {
        View view = inflater.inflate(layoutResId, viewgroup, false);
        if(view != null)
        {
            EntryViewHolder viewholder = new EntryViewHolder();
            viewholder.title = (TextView)view.findViewById(titleViewId);
            viewholder.subtitle = (TextView)view.findViewById(subtitleViewId);
            viewholder.icon = (ImageView)view.findViewById(iconViewId);
            // FrameLayout params are used when the icon exists, so the icon and the
            // dashboard_selector ImageView must sit in a FrameLayout. Without an icon,
            // dashboard_selector is expected to be a LinearLayout, and it gets LinearLayout params
            // instead.
            if(iconSize != 0)
                if(viewholder.icon != null)
                {
                    viewholder.icon.setLayoutParams(new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
                    ImageView imageview = (ImageView)view.findViewById(R.id.dashboard_selector);
                    if(imageview != null)
                        imageview.setLayoutParams(new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
                } else
                {
                    LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.dashboard_selector);
                    if(linearlayout != null)
                        linearlayout.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize, 17F));
                }
            // The holder travels with the view, so recycled views can be rebound without repeating
            // the findViewById lookups.
            view.setTag(viewholder);
        }
        return view;
    }

    public final void setIconSize(int size)
    {
        iconSize = size;
    }
}
