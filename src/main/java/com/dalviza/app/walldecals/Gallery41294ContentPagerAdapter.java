/*
 * Supplies the pages of one gallery's swipeable photo viewer. Each page is a PhotoViewerFragment
 * built from the same position in three parallel string arrays (file, title, caption) read from
 * the content screen's resources. Alongside the state kept by FragmentStatePagerAdapter, a map of
 * weak references records the fragment live at each position: instantiateItem fills it,
 * destroyItem clears it and getCachedFragment reads it.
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

public final class Gallery41294ContentPagerAdapter extends FragmentStatePagerAdapter {

	final Gallery41294_Content content;
	/**
	 * Keys are boxed page positions. The values are WeakReferences, so this map never keeps a
	 * fragment alive on its own. Entries are cleared but never removed.
	 */
	private Map fragmentRefs = new HashMap();
	
	/**
	 * Constructor.
	 * 
	 * @param fragmentManager The Fragment manager.
	 */
	public Gallery41294ContentPagerAdapter(Gallery41294_Content content, final FragmentManager fragmentManager) {
		super(fragmentManager);
		this.content = content;
	}

	/**
	 * Gets a reference to an active fragment for a given position.
	 * 
	 * @param pos The page position.
	 * @return The active fragment.
	 */
	public Fragment getCachedFragment(int pos) {
		
		// Returns null if the position was never instantiated, has been destroyed, or its fragment
		// was collected.
		Fragment fragment = null;
		WeakReference ref = (WeakReference) fragmentRefs.get(pos);
		if (ref != null) {
		  	fragment = (Fragment) ref.get();
		}
		
		return fragment;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	  super.destroyItem(container, position, object);
	  WeakReference ref = (WeakReference) fragmentRefs.get(position);
	  if (ref != null) {
	    	ref.clear();
	  }
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		// The array is re-read on every call. getItem indexes titles and captions by the same
		// position, so each of those needs at least this many entries.
		return content.getResources().getStringArray(R.array.Gallery41294_photo_files).length;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentStatePagerAdapter#getItem(int)
	 */
	@Override
	public Fragment getItem(final int position) {
		
		PhotoViewerFragment fragment = null;
		Resources res = content.getResources();
		if (res != null) {
			String[] files = res.getStringArray(R.array.Gallery41294_photo_files);
			String[] titles = res.getStringArray(R.array.Gallery41294_photo_titles);
			String[] captions = res.getStringArray(R.array.Gallery41294_photo_captions);
			if (files != null && titles != null && captions != null) {
				String file = files[position];
				String title = titles[position];
				String caption = captions[position];
				// For example, files[2] = "c.jpg" gives
				// "Gallery41294/gallery_366240_374273_41294/c.jpg", the same folder prefix the
				// index adapter uses for thumbnails.
				String url = "Gallery41294/gallery_366240_374273_41294/" + file;
				fragment = PhotoViewerFragment.newInstance(url, title, caption, content.visible, content.viewerSettings);
			}
		}
		
		return fragment;
	}

	/**
	 * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		// The superclass returns the fragment it already holds or builds one through getItem. Any
		// older reference is cleared before the new one is stored.
		PhotoViewerFragment fragment = (PhotoViewerFragment) super.instantiateItem(container, position);
		if (fragment != null) {
			WeakReference ref = (WeakReference) fragmentRefs.get(position);
			if (ref != null) {
				ref.clear();
			}
			fragmentRefs.put(position, new WeakReference(fragment));
		}
		
		return fragment;
	}
	
}
