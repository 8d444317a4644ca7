/*
 * Turns taps, flings, scrolls and long presses into zoom, pan and click actions on an
 * ImageViewTouch. It shares the view's currentScaleFactor with ImageViewScaleListener, and it
 * reads the pinched flag that the scale listener sets. Multi-finger flings and scrolls, and those
 * made while a scale gesture is running, are left unhandled.
 */
package com.dalviza.app.walldecals;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final ImageViewTouch touchView;

    ImageViewGestureListener(ImageViewTouch imageviewtouch)
    {
        super();
        touchView = imageviewtouch;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionevent)
    {
        float scale = touchView.getScale();
        // The scale for the next double tap is clamped between 0.9 and getMaxZoom. It is then
        // stored as currentScaleFactor so the next pinch multiplies from it.
        float targetScale = Math.min(touchView.getMaxZoom(), Math.max(touchView.nextDoubleTapScale(scale, touchView.getMaxZoom()), 0.9F));
        touchView.currentScaleFactor = targetScale;
        touchView.zoomTo(touchView.currentScaleFactor, motionevent.getX(), motionevent.getY(), 200F);
        touchView.invalidate();
        return super.onDoubleTap(motionevent);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // e1 can be null, so it is checked before use; a missing or multi-finger start returns
        // false.
        if(e1 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
            return false;
        if(touchView.scaleDetector.isInProgress())
        {
            return false;
        } else
        {
            // Fling velocity is divided by three before use, so 3000 becomes a flingBy of 1000.
            touchView.flingBy(velocityX / 3F, velocityY / 3F);
            touchView.invalidate();
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public final void onLongPress(MotionEvent motionevent)
    {
        super.onLongPress(motionevent);
        // ImageViewScaleListener.onScale sets pinched to true, and while it stays true long presses
        // perform no long click.
        if(!touchView.pinched)
        {
            touchView.performLongClick();
            ImageViewTouch.onLongClickPerformed();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        // Null events, more than one pointer, or an active pinch all leave the scroll unconsumed.
        if(e1 == null || e2 == null)
            return false;
        if(e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
            return false;
        if(touchView.scaleDetector.isInProgress())
            return false;
        // At a scale of exactly 1.0 the image is not panned.
        if(touchView.getScale() == 1.0F)
        {
            return false;
        } else
        {
            // Scroll distances are the previous position minus the current one, so they are
            // negated to move the image with the finger.
            touchView.panBy(-distanceX, -distanceY);
            touchView.invalidate();
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionevent)
    {
        // Click listeners get the tap first; the superclass is consulted only if performClick
        // returns false.
        return touchView.performClick() || super.onSingleTapConfirmed(motionevent);
    }
}
