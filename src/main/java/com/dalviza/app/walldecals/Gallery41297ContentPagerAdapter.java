/*
 * Supplies one PhotoViewerFragment per photo for the Gallery41297 content pager. Photos come from
 * three parallel string arrays of files, titles and captions. Fragments are created in getItem and
 * registered in instantiateItem under their position in a map of weak references, so
 * getCachedFragment can reach a live page. destroyItem clears that reference, and
 * getCachedFragment then returns null for the position.
 */
package com.dalviza.app.walldecals;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery41297ContentPagerAdapter extends FragmentStatePagerAdapter
{
    /**
     * The map holds Integer positions mapped to WeakReferences. The references do not keep
     * fragments alive after the pager lets them go.
     */
    private Map fragmentCache;
    final Gallery41297_Content content;

    public Gallery41297ContentPagerAdapter(Gallery41297_Content content, FragmentManager fm)
    {
        super(fm);
        fragmentCache = new HashMap();
        this.content = content;
    }

    /**
     * The result is null when the position was never instantiated, has been destroyed, or its
     * fragment was garbage collected.
     */
    public final Fragment getCachedFragment(int pos)
    {
        Fragment result = null;
        WeakReference ref = (WeakReference)fragmentCache.get(Integer.valueOf(pos));
        if(ref != null)
            result = (Fragment)ref.get();
        return result;
    }

    @Override
    public final void destroyItem(ViewGroup viewgroup, int position, Object item)
    {
        super.destroyItem(viewgroup, position, item);
        // The map entry stays in place but its reference is emptied, so a lookup for this position
        // yields null until instantiateItem runs again.
        WeakReference ref = (WeakReference)fragmentCache.get(Integer.valueOf(position));
        if(ref != null)
            ref.clear();
    }

    @Override
    public final int getCount()
    {
        Resources res = content.getResources();
        // Only the files array sets the page count. The titles and captions arrays need at least
        // as many entries, or getItem fails on the index.
        return res.getStringArray(R.array.Gallery41297_photo_files).length;
    }

    @Override
    public final Fragment getItem(int position)
    {
        PhotoViewerFragment result = null;
        Resources res = content.getResources();
        if(res != null)
        {
            String files[] = res.getStringArray(R.array.Gallery41297_photo_files);
            String titles[] = res.getStringArray(R.array.Gallery41297_photo_titles);
            String captions[] = res.getStringArray(R.array.Gallery41297_photo_captions);
            if(files != null && titles != null && captions != null)
                result = PhotoViewerFragment.newInstance("Gallery41297/gallery_366240_374273_41297/" + files[position], titles[position], captions[position], content.visible, content.viewerSettings);
        }
        return result;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewgroup, int position)
    {
        // The superclass may return a fragment restored from saved state without calling getItem.
        // Registering here covers both created and restored pages.
        Object item = super.instantiateItem(viewgroup, position);
        if(item != null)
        {
            PhotoViewerFragment viewerfragment = (PhotoViewerFragment)item;
            WeakReference ref = (WeakReference)fragmentCache.get(Integer.valueOf(position));
            // Any older reference for this position is emptied before being replaced. The cast
            // assumes every page is a PhotoViewerFragment, which is all getItem creates.
            if(ref != null)
                ref.clear();
            fragmentCache.put(Integer.valueOf(position), new WeakReference(viewerfragment));
        }
        return item;
    }
}
