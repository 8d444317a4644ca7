/*
 * Viewer screen for the same photo set as Gallery41297. It keeps the pager adapter it creates so
 * that getCachedFragment can ask it for live pages, as PhotoViewerActivity.toggleVisible does.
 */
package com.dalviza.app.walldecals;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public final class Gallery41297_Content extends PhotoViewerActivity
{
    private Gallery41297ContentPagerAdapter adapter;

    public Gallery41297_Content()
    {
        super(R.array.Gallery41297_photo_files, "Gallery41297/gallery_366240_374273_41297/");
    }

    @Override
    PagerAdapter createAdapter()
    {
        // The field is set here, so getCachedFragment works only after createAdapter has run;
        // PhotoViewerActivity calls createAdapter in onCreate.
        adapter = new Gallery41297ContentPagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    Fragment getCachedFragment(int position)
    {
        return adapter.getCachedFragment(position);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver()
    {
        return new Gallery41297ContentWallpaperReceiver(this, (byte) 0);
    }
}
