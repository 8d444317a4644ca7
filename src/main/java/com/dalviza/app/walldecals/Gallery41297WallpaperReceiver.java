package com.dalviza.app.walldecals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery41297WallpaperReceiver extends BroadcastReceiver
{
    final Gallery41297 gallery;
    
    private Gallery41297WallpaperReceiver(Gallery41297 gallery)
    {
        super();
        this.gallery = gallery;
    }

    Gallery41297WallpaperReceiver(Gallery41297 gallery, byte unused)
    {
        this(gallery);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Broadcasts are ignored unless the gallery has a wallpaper change pending. Only then is the
        // success toast shown and the change processed.
        if (gallery.wallpaperChangePending)
        {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.processSuccessfulWallpaperChange();
        }
    }

}
