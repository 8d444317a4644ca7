package com.dalviza.app.walldecals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the view of one list entry from layoutResId; the view ids name the parts that a binder fills.
 */
public abstract class EntryViewFactory
{
    final LayoutInflater inflater;
    int layoutResId;
    int titleViewId;
    int subtitleViewId;
    int iconViewId;

    public EntryViewFactory(Context context)
    {
        inflater = LayoutInflater.from(context);
    }

    public abstract View createView(ViewGroup viewgroup);
}
