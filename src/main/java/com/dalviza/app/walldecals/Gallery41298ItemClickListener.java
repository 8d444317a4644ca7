/*
 * Opens Gallery41298_Content for a tapped grid cell, passing the tapped position as the
 * "index_position" extra.
 */
package com.dalviza.app.walldecals;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery41298ItemClickListener
    implements AdapterView.OnItemClickListener
{
    final Gallery41298 gallery;

    Gallery41298ItemClickListener(Gallery41298 gallery)
    {
        super();
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        try
        {
            // The activity class is looked up by name; if it cannot be found, the tap does
            // nothing.
            Intent intent = new Intent(gallery, Class.forName("com.dalviza.app.walldecals.Gallery41298_Content"));
            // If Gallery41298_Content is already in the task, the activities above it are finished
            // instead of a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            gallery.startActivity(intent);
        }
        catch(ClassNotFoundException e) { }
    }
}
