/*
 * Feeds one gallery's thumbnail grid. The constructor reads the index file names once, so the
 * count stays fixed for the adapter's lifetime. getView reuses recycled cells, sizes each
 * thumbnail square from the gallery's thumbnailSize, and asks the ImageLoader for the picture. The
 * loader may return it at once or deliver it later through a callback.
 */
package com.dalviza.app.walldecals;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class Gallery41295IndexAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private Context context;
	int photoIndexFilesId = R.array.Gallery41295_photo_index_files;
	Resources resources;
	String[] photoIndexFiles;
	private ImageLoader imageLoader = null;
	final Gallery41295 gallery;
	
	public Gallery41295IndexAdapter(Gallery41295 gallery, Context context) {
		this.gallery = gallery;
		// The file list is read from the owning gallery's resources
		resources = gallery.getResources();
		photoIndexFiles = resources.getStringArray(photoIndexFilesId);
		this.context = context;
		inflater = LayoutInflater.from(context);
	    imageLoader = ImageLoader.getInstance(context);
	}

	@Override
	public int getCount() {
		return photoIndexFiles.length;
	}

	@Override
	public Object getItem(final int position) {
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, final View inputConvertView, final ViewGroup parent) {
		
		// This stays null, and is returned that way, for a negative position or a failed inflate.
		View convertView = null;
		
		// Set default view
		if (position >= 0) {
			
			// Update the convert view
			if (inputConvertView == null) {
				if (inflater != null) {
					// With attachToRoot false the grid adds the view itself. The holder caches the
					// thumbnail lookup. The square size is set only here, because recycled cells
					// already carry both the holder and the size.
					convertView = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (convertView != null) {
						Gallery41295ViewHolder viewHolder = new Gallery41295ViewHolder();
						viewHolder.thumbnail = (ImageView)convertView.findViewById(R.id.thumbnail);
						viewHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
						convertView.setTag(viewHolder);
					}
				}
			} else {
				convertView = inputConvertView;
			}
			if (convertView != null) {
				Gallery41295ViewHolder viewHolder = (Gallery41295ViewHolder)convertView.getTag();
				if (viewHolder != null && viewHolder.thumbnail != null) {
					// The tag holds the url while a load may be pending. If load returns a
					// drawable at once, it is shown and the tag reset to null. Otherwise the
					// callback built for this view and url receives the result.
					String url = "Gallery41295/gallery_366240_374273_41295/" + photoIndexFiles[position];
					ImageViewLoadCallback imageViewLoadCallback = new ImageViewLoadCallback(viewHolder.thumbnail, url);
					viewHolder.thumbnail.setTag(url);
					BitmapDrawable image = imageLoader.load(url, imageViewLoadCallback);
					if (image != null) {
						viewHolder.thumbnail.setImageDrawable(image);
						viewHolder.thumbnail.setTag(null);
					}
				}
			}
		}
		
		return (convertView);
		
	}
}
