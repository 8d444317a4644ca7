package com.dalviza.app.walldecals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;

/**
 * A gallery's swipeable photos, opened at the intent's index_position. A tap on a photo shows or hides
 * the titles and captions.
 */
abstract class PhotoViewerActivity extends WallpaperActivity
{
    /**
     * Whether pages show their title and caption.
     */
    boolean visible = true;
    /**
     * The zoom limit of each page's photo.
     */
    float viewerSettings = 3F;
    private ViewPager pager;

    PhotoViewerActivity(int photoFilesId, String photoFolder)
    {
        super(photoFilesId, photoFolder);
    }

    abstract PagerAdapter createAdapter();

    /**
     * The live page at that position, or null.
     */
    abstract Fragment getCachedFragment(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_viewer);
        pager = (ViewPager)findViewById(R.id.photo_pager);
        pager.setAdapter(createAdapter());
        pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
    }

    void toggleVisible()
    {
        visible = !visible;
        for(int i = 0; i < pager.getAdapter().getCount(); i++)
        {
            PhotoViewerFragment page = (PhotoViewerFragment)getCachedFragment(i);
            if(page != null)
                page.setVisible(visible);
        }
    }

    @Override
    int wallpaperPosition(ContextMenu.ContextMenuInfo menuInfo)
    {
        return pager.getCurrentItem();
    }
}
