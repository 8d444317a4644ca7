/*
 * Builds one viewer page from its arguments bundle: newInstance stores the photo's asset path,
 * title, caption, title visibility and zoom cap, and onCreateView reads them back to fill the text
 * views and set up the zoomable photo. The photo comes from the shared ImageLoader, either at once
 * from its cache or later through a callback. A tap on the photo goes to the host, which must be a
 * PhotoViewerActivity because the click handler casts to it. setVisible writes the visibility back
 * into the same bundle, so a page whose view is built again starts in the last chosen state.
 */
package com.dalviza.app.walldecals;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of the photo viewer: the zoomable asset photo with its title and caption.
 */
public final class PhotoViewerFragment extends Fragment
{
    /**
     * Null until onCreateView runs; setVisible uses it to tell whether there is a view to update
     * yet.
     */
    private TextView titleView;
    private TextView captionView;

    public static PhotoViewerFragment newInstance(String url, String title, String caption, boolean visible, float viewerSettings)
    {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putString("caption", caption);
        args.putBoolean("visible", visible);
        args.putFloat("viewerSettings", viewerSettings);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        titleView = (TextView)view.findViewById(R.id.photo_title);
        captionView = (TextView)view.findViewById(R.id.photo_caption);
        titleView.setText(args.getString("title"));
        captionView.setText(args.getString("caption"));
        // Must come after the two lookups above, since setVisible changes only views that are
        // already set.
        setVisible(args.getBoolean("visible"));

        ImageViewTouch photo = (ImageViewTouch)view.findViewById(R.id.photo);
        // The last newInstance argument is used only here, as the highest scale the user may zoom
        // to.
        photo.setMaxZoom(args.getFloat("viewerSettings"));
        String url = args.getString("url");
        // The tag holds the path while the image is still loading; it is cleared below when the
        // loader answers at once from memory.
        photo.setTag(url);
        // load returns the cached drawable, or null and later hands the decoded image to the
        // callback, which is given both the view and the path it was asked for.
        BitmapDrawable image = ImageLoader.getInstance(getActivity()).load(url, new ImageViewLoadCallback(photo, url));
        if(image != null)
        {
            photo.setImageDrawable(image);
            photo.setTag(null);
        }
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ((PhotoViewerActivity)getActivity()).toggleVisible();
            }
        });
        // Lets a long press open the activity's context menu; WallpaperTest long-presses this view
        // to reach the Set as wallpaper item.
        getActivity().registerForContextMenu(photo);
        return view;
    }

    /**
     * Shows or hides the title and caption; a view made again later keeps the choice.
     */
    void setVisible(boolean visible)
    {
        // Writing into the arguments bundle keeps the choice for a view made later; when no view
        // exists yet, only the bundle changes.
        getArguments().putBoolean("visible", visible);
        if(titleView != null)
        {
            int visibility = visible ? View.VISIBLE : View.GONE;
            titleView.setVisibility(visibility);
            captionView.setVisibility(visibility);
        }
    }
}
