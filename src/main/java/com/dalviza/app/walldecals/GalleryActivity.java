package com.dalviza.app.walldecals;

import android.os.Bundle;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A gallery's grid of square thumbnails; a tap opens the photo viewer, a long press sets the wallpaper.
 */
abstract class GalleryActivity extends WallpaperActivity
{
    /**
     * The side of each square grid cell, in pixels.
     */
    int thumbnailSize;

    GalleryActivity(int photoFilesId, String photoFolder)
    {
        super(photoFilesId, photoFolder);
    }

    abstract ListAdapter createAdapter();

    abstract AdapterView.OnItemClickListener createItemClickListener();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
        setContentView(R.layout.gallery_grid);
        GridView grid = (GridView)findViewById(R.id.gallery_grid);
        grid.setAdapter(createAdapter());
        grid.setOnItemClickListener(createItemClickListener());
        registerForContextMenu(grid);
    }

    @Override
    int wallpaperPosition(ContextMenu.ContextMenuInfo menuInfo)
    {
        return ((AdapterView.AdapterContextMenuInfo)menuInfo).position;
    }
}
