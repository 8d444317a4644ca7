/*
 * Applies pinch scale changes to an ImageViewTouch, multiplying them into the stored
 * currentScaleFactor that ImageViewGestureListener also sets on double tap.
 */
package com.dalviza.app.walldecals;

final class ImageViewScaleListener
    implements OnScaleListener
{
    final ImageViewTouch touchView;

    private ImageViewScaleListener(ImageViewTouch imageviewtouch)
    {
        touchView = imageviewtouch;
    }

    ImageViewScaleListener(ImageViewTouch imageviewtouch, byte unused)
    {
        this(imageviewtouch);
    }

    @Override
    public final boolean onScale(float scaleFactor, float focusX, float focusY)
    {
        // Once set here, pinched suppresses long clicks in ImageViewGestureListener; nothing in
        // this class sets it back.
        touchView.pinched = true;
        // The factor multiplies the stored scale: currentScaleFactor of 2.0 times 1.5 gives 3.0,
        // which is then clamped to between 0.9 and getMaxZoom.
        float scaled = touchView.currentScaleFactor * scaleFactor;
        float clamped = Math.min(touchView.getMaxZoom(), Math.max(scaled, 0.9F));
        touchView.zoomTo(clamped, focusX, focusY);
        // The stored factor is the same clamped value passed to zoomTo, so the next pinch starts
        // from the scale actually shown.
        touchView.currentScaleFactor = Math.min(touchView.getMaxZoom(), Math.max(clamped, 0.9F));
        touchView.doubleTapDirection = 1;
        touchView.invalidate();
        return true;
    }
}
