package com.dalviza.app.walldecals;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Passes touch events to a ScaleGestureDetector and each pinch step on to an OnScaleListener.
 */
final class ScaleDetector extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
    private final ScaleGestureDetector detector;
    private final OnScaleListener listener;

    ScaleDetector(Context context, OnScaleListener listener)
    {
        detector = new ScaleGestureDetector(context, this);
        this.listener = listener;
    }

    boolean onTouchEvent(MotionEvent event)
    {
        return detector.onTouchEvent(event);
    }

    /**
     * True while a pinch is in progress.
     */
    boolean isInProgress()
    {
        return detector.isInProgress();
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector)
    {
        return listener.onScale(scaleGestureDetector.getScaleFactor(), scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
    }
}
