/*
 * Grid screen for one photo set. It supplies the index adapter, the click listener that opens
 * Gallery41297_Content, and the wallpaper receiver that its base classes ask for.
 */
package com.dalviza.app.walldecals;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery41297 extends GalleryActivity
{
    public Gallery41297()
    {
        // Gallery41297_Content passes the same resource id and folder, so a grid position and a
        // viewer page name the same file.
        super(R.array.Gallery41297_photo_files, "Gallery41297/gallery_366240_374273_41297/");
    }

    @Override
    ListAdapter createAdapter()
    {
        return new Gallery41297IndexAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener()
    {
        return new Gallery41297ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver()
    {
        return new Gallery41297WallpaperReceiver(this, (byte) 0);
    }
}
