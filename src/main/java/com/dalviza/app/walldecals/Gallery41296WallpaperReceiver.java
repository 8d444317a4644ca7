package com.dalviza.app.walldecals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Broadcast receiver for monitoring wallpaper change events. 
 */
final class Gallery41296WallpaperReceiver extends BroadcastReceiver {

	final Gallery41296 gallery;
	
	Gallery41296WallpaperReceiver(Gallery41296 gallery) {
		this.gallery = gallery;
	}
	
	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Handle the wallpaper change broadcast event
		if (gallery.wallpaperChangePending) {
			// Runs only while the gallery has a change pending, so wallpaper changes made
			// elsewhere show no message.
			Toast toast = Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG);
			toast.show();
			gallery.processSuccessfulWallpaperChange();
		}
	}
	
}
