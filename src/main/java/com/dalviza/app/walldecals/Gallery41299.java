/*
 * Grid screen for one photo set. It supplies the index adapter, the click listener that opens
 * Gallery41299_Content, and the wallpaper receiver that its base classes ask for.
 */
package com.dalviza.app.walldecals;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery41299 extends GalleryActivity
{
    public Gallery41299()
    {
        // Gallery41299_Content passes the same resource id and folder, so a grid position and a
        // viewer page name the same file.
        super(R.array.Gallery41299_photo_files, "Gallery41299/gallery_366240_374273_41299/");
    }

    @Override
    ListAdapter createAdapter()
    {
        return new Gallery41299IndexAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener()
    {
        return new Gallery41299ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver()
    {
        return new Gallery41299WallpaperReceiver(this, (byte) 0);
    }
}
