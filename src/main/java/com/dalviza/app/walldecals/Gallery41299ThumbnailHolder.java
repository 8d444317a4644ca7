/*
 * Holds the grid cell's thumbnail view, reached through the cell's tag by
 * Gallery41299IndexAdapter.
 */
package com.dalviza.app.walldecals;

import android.widget.ImageView;

final class Gallery41299ThumbnailHolder
{
    ImageView thumbnail = null;
}
