/*
 * Builds the launcher grid. onCreate reads parallel title, subtitle and icon resource arrays and
 * pairs item i of each with the activity at GALLERIES[i] in an immutable Entry. EntryAdapter shows
 * these entries in cells made by a configured DashboardEntryViewFactory, and a tap starts the
 * tapped entry's stored intent. The entries array is filled before the adapter and the click
 * listener, which both read it, are attached.
 */
package com.dalviza.app.walldecals;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * The launcher: one entry a gallery; a tap opens it.
 */
public final class Dashboard extends HomeAsUpActivity
{
    /**
     * Order matters here: GALLERIES[i] is paired with item i of the title, subtitle and icon
     * arrays, so reordering one means reordering all of them.
     */
    private static final Class<?>[] GALLERIES = {
        Gallery41294.class, Gallery41295.class, Gallery41296.class,
        Gallery41297.class, Gallery41298.class, Gallery41299.class
    };

    private DashboardEntry[] entries;
    private DashboardEntryViewFactory viewFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        Resources res = getResources();
        String[] titles = res.getStringArray(R.array.dashboard_titles);
        String[] subtitles = res.getStringArray(R.array.dashboard_subtitles);
        TypedArray icons = res.obtainTypedArray(R.array.dashboard_icons);
        // The count comes from GALLERIES, so the title and subtitle arrays each need at least six
        // items, or the loop throws; extra items are never shown.
        entries = new DashboardEntry[GALLERIES.length];
        for(int i = 0; i < entries.length; i++)
            entries[i] = new Entry(titles[i], subtitles[i], icons.getDrawable(i), new Intent(this, GALLERIES[i]));
        // This runs only after every drawable has been read, and the TypedArray must not be used
        // after it.
        icons.recycle();

        // The factory is set up before the adapter is attached, because getView asks it for every
        // new cell.
        viewFactory = new DashboardEntryViewFactory(this);
        viewFactory.layoutResId = R.layout.dashboard_entry;
        viewFactory.titleViewId = R.id.dashboard_title;
        viewFactory.subtitleViewId = R.id.dashboard_subtitle;
        viewFactory.iconViewId = R.id.dashboard_icon;
        viewFactory.setIconSize(res.getDimensionPixelSize(R.dimen.dashboard_icon_size));

        GridView grid = (GridView)findViewById(R.id.dashboard_grid);
        grid.setAdapter(new EntryAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The position indexes entries directly, because the adapter shows the array in
                // its own order.
                startActivity(entries[position].getIntent());
            }
        });
    }

    private final class EntryAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return entries.length;
        }

        @Override
        public Object getItem(int position)
        {
            return entries[position];
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A recycled cell keeps its tag, so only new cells go through the factory. The cast
            // below needs every view the factory makes to carry an EntryViewHolder tag.
            View view = convertView != null ? convertView : viewFactory.createView(parent);
            EntryViewHolder holder = (EntryViewHolder)view.getTag();
            // All three parts are set on every call, so a recycled cell shows nothing of its
            // previous entry.
            holder.title.setText(entries[position].getTitle());
            holder.subtitle.setText(entries[position].getSubtitle());
            holder.icon.setImageDrawable(entries[position].getIcon());
            return view;
        }
    }

    private static final class Entry implements DashboardEntry
    {
        private final CharSequence title;
        private final CharSequence subtitle;
        private final Drawable icon;
        private final Intent intent;

        Entry(CharSequence title, CharSequence subtitle, Drawable icon, Intent intent)
        {
            this.title = title;
            this.subtitle = subtitle;
            this.icon = icon;
            this.intent = intent;
        }

        @Override
        public CharSequence getTitle()
        {
            return title;
        }

        @Override
        public CharSequence getSubtitle()
        {
            return subtitle;
        }

        @Override
        public Drawable getIcon()
        {
            return icon;
        }

        @Override
        public Intent getIntent()
        {
            return intent;
        }
    }
}
