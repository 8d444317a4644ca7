/*
 * Grid screen for one photo set. It supplies the index adapter, the click listener that opens
 * Gallery41298_Content, and the wallpaper receiver that its base classes ask for.
 */
package com.dalviza.app.walldecals;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery41298 extends GalleryActivity
{
    public Gallery41298()
    {
        // Gallery41298_Content passes the same resource id and folder, so a grid position and a
        // viewer page name the same file.
        super(R.array.Gallery41298_photo_files, "Gallery41298/gallery_366240_374273_41298/");
    }

    @Override
    ListAdapter createAdapter()
    {
        return new Gallery41298IndexAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener()
    {
        return new Gallery41298ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver()
    {
        return new Gallery41298WallpaperReceiver(this, (byte) 0);
    }
}
