/*
 * Lets a gallery screen set one of its asset photos as the system wallpaper from a context menu. A
 * subclass supplies the string-array resource of file names, the asset folder they sit in, the
 * receiver for the wallpaper-changed broadcast, and the way to turn the menu's info into a list
 * position. Choosing the item marks a change pending and copies the asset to the WallpaperManager
 * on a new thread. The receiver is registered only between onResume and onPause, and
 * processSuccessfulWallpaperChange clears the pending mark.
 */
package com.dalviza.app.walldecals;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * A screen of one gallery's photos whose context menu sets a photo as the wallpaper. The change stays
 * pending until the screen's receiver sees the wallpaper-changed broadcast.
 */
abstract class WallpaperActivity extends HomeAsUpActivity
{
    private static final String TAG = "WallpaperActivity";

    private final int photoFilesId;
    /**
     * Joined directly to each file name, so it must end with a slash, as in
     * Gallery41294/gallery_366240_374273_41294/.
     */
    private final String photoFolder;
    private BroadcastReceiver wallpaperReceiver;
    /**
     * Set when a change is started and cleared by processSuccessfulWallpaperChange;
     * package-visible, so subclasses and their receivers can read it.
     */
    boolean wallpaperChangePending;

    WallpaperActivity(int photoFilesId, String photoFolder)
    {
        this.photoFilesId = photoFilesId;
        this.photoFolder = photoFolder;
    }

    abstract BroadcastReceiver createWallpaperReceiver();

    /**
     * The position of the photo that the context menu was opened for.
     */
    abstract int wallpaperPosition(ContextMenu.ContextMenuInfo menuInfo);

    @Override
    protected void onResume()
    {
        super.onResume();
        // The receiver is made once and reused, so the same object is registered on each resume
        // and can be unregistered in onPause.
        if(wallpaperReceiver == null)
            wallpaperReceiver = createWallpaperReceiver();
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onPause()
    {
        // Paired with the registration in onResume, so broadcasts sent while paused are not
        // delivered to this screen; WallpaperTest expects no toast then.
        unregisterReceiver(wallpaperReceiver);
        super.onPause();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.wallpaper_context, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        if(item.getItemId() != R.id.set_as_wallpaper)
            return super.onContextItemSelected(item);
        // Example: in a grid whose array's third entry is photo_3.png, position 2 gives the asset
        // path folder + photo_3.png; a position outside the array throws.
        String file = getResources().getStringArray(photoFilesId)[wallpaperPosition(item.getMenuInfo())];
        setWallpaper(photoFolder + file);
        return true;
    }

    private void setWallpaper(final String assetPath)
    {
        // Marked before the thread starts, so a broadcast that arrives as soon as the wallpaper is
        // written finds the change pending.
        wallpaperChangePending = true;
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        new Thread(new Runnable() {
            @Override
            public void run()
            {
                // The asset is read and handed on off the main thread; try-with-resources closes
                // the stream whether setStream succeeds or fails.
                try(InputStream in = getAssets().open(assetPath))
                {
                    wallpaperManager.setStream(in);
                }
                catch(IOException e)
                {
                    // On failure only the log records it, and the pending mark stays set.
                    Log.e(TAG, "Cannot set wallpaper " + assetPath, e);
                }
            }
        }).start();
    }

    void processSuccessfulWallpaperChange()
    {
        wallpaperChangePending = false;
    }
}
