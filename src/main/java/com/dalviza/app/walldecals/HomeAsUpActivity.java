package com.dalviza.app.walldecals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

/**
 * A screen whose action bar shows Up where its HomeAsUpDecider says so; Up goes to the manifest's parent.
 */
abstract class HomeAsUpActivity extends FragmentActivity
{
    private final HomeAsUpDecider homeAsUpDecider = new HomeAsUpDecider();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(homeAsUpDecider.shouldUseHomeAsUp(this, "none"))
            getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The decider answers as it did in onCreate: only a screen that shows Up handles it.
        if(item.getItemId() == android.R.id.home && homeAsUpDecider.shouldUseHomeAsUp(this, "none"))
        {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
