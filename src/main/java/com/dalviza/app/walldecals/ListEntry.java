package com.dalviza.app.walldecals;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An entry that a list shows: its title, subtitle and icon, and the screen that it opens.
 */
public interface ListEntry
{
    CharSequence getTitle();

    CharSequence getSubtitle();

    Drawable getIcon();

    Intent getIntent();
}
