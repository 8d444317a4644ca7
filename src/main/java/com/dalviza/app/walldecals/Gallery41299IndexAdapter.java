/*
 * Fills the Gallery41299 thumbnail grid using the photo_index_files array, which is loaded once in
 * the constructor. New cells are inflated only when no recycled view is offered; each new cell
 * carries a Gallery41299ThumbnailHolder as its tag and is sized to the gallery's thumbnailSize.
 * Thumbnails come from ImageLoader: an immediate drawable is shown at once. A later one arrives
 * through ImageViewLoadCallback, which checks the ImageView's tag against its path.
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

public final class Gallery41299IndexAdapter extends BaseAdapter
{
    private ImageLoader imageLoader;
    private final LayoutInflater inflater;
    private Context context;
    int indexFilesResId;
    String indexFiles[];
    Resources resources;
    final Gallery41299 gallery;

    public Gallery41299IndexAdapter(Gallery41299 gallery, Context context)
    {
        super();
        imageLoader = null;
        indexFilesResId = R.array.Gallery41299_photo_index_files;
        this.gallery = gallery;
        resources = gallery.getResources();
        // The count is taken from this one read, so it never changes while the adapter lives.
        indexFiles = resources.getStringArray(indexFilesResId);
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance(context);
    }

    @Override
    public final int getCount()
    {
        return indexFiles.length;
    }

    @Override
    public final Object getItem(int position)
    {
        // No item object exists; callers work from the position.
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup)
    {
        View itemView = null;
        // A negative position produces a null view.
        if(position >= 0)
        {
            // Recycled cells keep their holder and size from when they were first inflated.
            if(view == null)
            {
                if(inflater != null)
                {
                    view = inflater.inflate(R.layout.index_grid_entry, viewgroup, false);
                    if(view != null)
                    {
                        Gallery41299ThumbnailHolder thumbnailholder = new Gallery41299ThumbnailHolder();
                        thumbnailholder.thumbnail = (ImageView)view.findViewById(R.id.thumbnail);
                        // This sets a square of thumbnailSize on each side. R.id.thumbnail must
                        // exist in the layout, or this call throws.
                        thumbnailholder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                        view.setTag(thumbnailholder);
                    }
                } else
                {
                    view = null;
                }
            }
            itemView = view;
            if(itemView != null)
            {
                Gallery41299ThumbnailHolder holder = (Gallery41299ThumbnailHolder)itemView.getTag();
                if(holder != null && holder.thumbnail != null)
                {
                    String path = "Gallery41299/gallery_366240_374273_41299/" + indexFiles[position];
                    ImageViewLoadCallback imageviewloadcallback = new ImageViewLoadCallback(holder.thumbnail, path);
                    // The tag marks which image the view is waiting for
                    holder.thumbnail.setTag(path);
                    // A late callback aimed at a recycled cell's previous path no longer matches
                    // the new tag and is dropped. This keeps one cell from showing another
                    // position's image.
                    BitmapDrawable bitmapdrawable = imageLoader.load(path, imageviewloadcallback);
                    if(bitmapdrawable != null)
                    {
                        holder.thumbnail.setImageDrawable(bitmapdrawable);
                        // With the tag cleared, a later callback for the same path leaves the
                        // shown image alone.
                        holder.thumbnail.setTag(null);
                    }
                }
            }
        }
        return itemView;
    }
}
