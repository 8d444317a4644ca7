/*
 * Grid screen for one photo set. It supplies the index adapter, the click listener that opens
 * Gallery41294_Content, and the wallpaper receiver that its base classes ask for.
 */
package com.dalviza.app.walldecals;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public final class Gallery41294 extends GalleryActivity
{
    public Gallery41294()
    {
        // Gallery41294_Content passes the same resource id and folder, so a grid position and a
        // viewer page name the same file.
        super(R.array.Gallery41294_photo_files, "Gallery41294/gallery_366240_374273_41294/");
    }

    @Override
    ListAdapter createAdapter()
    {
        return new Gallery41294IndexAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener()
    {
        return new Gallery41294ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver()
    {
        return new Gallery41294WallpaperReceiver(this);
    }
}
