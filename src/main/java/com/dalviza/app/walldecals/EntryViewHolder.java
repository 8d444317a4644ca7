package com.dalviza.app.walldecals;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The looked-up parts of an entry view, kept on its tag.
 */
final class EntryViewHolder
{
    TextView title;
    TextView subtitle;
    ImageView icon;
}
