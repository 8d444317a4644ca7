/*
 * Grid screen for one photo set. It supplies the index adapter, the click listener that opens
 * Gallery41295_Content, and the wallpaper receiver that its base classes ask for.
 */
package com.dalviza.app.walldecals;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery41295 extends GalleryActivity
{
    public Gallery41295()
    {
        // Gallery41295_Content passes the same resource id and folder, so a grid position and a
        // viewer page name the same file.
        super(R.array.Gallery41295_photo_files, "Gallery41295/gallery_366240_374273_41295/");
    }

    @Override
    ListAdapter createAdapter()
    {
        return new Gallery41295IndexAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener()
    {
        return new Gallery41295ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver()
    {
        return new Gallery41295WallpaperReceiver(this);
    }
}
