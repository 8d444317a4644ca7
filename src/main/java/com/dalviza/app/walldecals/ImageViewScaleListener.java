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
        touchView.f = true;
        // The factor multiplies the stored scale: c of 2.0 times 1.5 gives 3.0, which is then
        // clamped to between 0.9 and getMaxZoom.
        float scaled = touchView.c * scaleFactor;
        float clamped = Math.min(touchView.getMaxZoom(), Math.max(scaled, 0.9F));
        touchView.a(clamped, focusX, focusY);
        touchView.c = Math.min(touchView.getMaxZoom(), Math.max(clamped, 0.9F));
        touchView.e = 1;
        touchView.invalidate();
        return true;
    }
}
