/*
 * Opens the viewer screen for a tapped thumbnail: the activity class is looked up by name and
 * started from the gallery with the tapped position, and if that class is not found the tap does
 * nothing.
 */
package com.dalviza.app.walldecals;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery41294ItemClickListener implements AdapterView.OnItemClickListener {

	final Gallery41294 gallery;
	
	/**
	 * Constructor.
	 */
	Gallery41294ItemClickListener(Gallery41294 gallery) {
		this.gallery = gallery;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		try {
			Class<?> clazz = Class.forName("com.dalviza.app.walldecals.Gallery41294_Content");
			Intent i = new Intent(gallery, clazz);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The key is the one PhotoViewerActivity reads to choose its first page.
			i.putExtra("index_position", position);
			gallery.startActivity(i);
		} catch (ClassNotFoundException e) {
			
		}
	}

}
