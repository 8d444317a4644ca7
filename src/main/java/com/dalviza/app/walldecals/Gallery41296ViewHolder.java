package com.dalviza.app.walldecals;

import android.widget.ImageView;

/**
 * View holder used when loading view entries.
 */
final class Gallery41296ViewHolder {
	
	/**
	 * Thumbnail image within the view.
	 */
	ImageView thumbnail = null;
	
}
