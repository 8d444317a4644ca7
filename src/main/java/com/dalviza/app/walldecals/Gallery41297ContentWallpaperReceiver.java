package com.dalviza.app.walldecals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery41297ContentWallpaperReceiver extends BroadcastReceiver
{
    final Gallery41297_Content content;
    
    private Gallery41297ContentWallpaperReceiver(Gallery41297_Content content)
    {
        super();
        this.content = content;
    }

    Gallery41297ContentWallpaperReceiver(Gallery41297_Content content, byte unused)
    {
        this(content);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Broadcasts are ignored unless the content screen has a wallpaper change pending. Only
        // then is the success toast shown and the change processed.
        if (content.wallpaperChangePending)
        {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            content.processSuccessfulWallpaperChange();
        }
    }

}
