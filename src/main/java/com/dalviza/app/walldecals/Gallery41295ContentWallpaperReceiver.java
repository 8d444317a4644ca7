package com.dalviza.app.walldecals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Broadcast receiver for monitoring wallpaper change events. 
 */
final class Gallery41295ContentWallpaperReceiver extends BroadcastReceiver {

	final Gallery41295_Content content;
	
	Gallery41295ContentWallpaperReceiver(Gallery41295_Content content) {
		this.content = content;
	}
	
	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Handle the wallpaper change broadcast event	
		if (content.wallpaperChangePending) {
			// Runs only while this screen has a change pending. Changes made outside it show
			// nothing.
			Toast toast = Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG);
			toast.show();
			content.processSuccessfulWallpaperChange();
		}
		
	}
	
}
