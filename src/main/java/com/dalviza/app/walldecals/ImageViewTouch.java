package com.dalviza.app.walldecals;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView that shows its drawable fitted to the view, and zooms and pans it by matrix on double
 * taps, pinches, drags and flings.
 */
public class ImageViewTouch extends ImageView
{
    private static final String TAG = "ImageViewTouch";
    private static final float FLING_DURATION_MS = 300F;
    private static final long FRAME_MS = 16L;

    // The drawable fitted to the view, then the user's zoom and pan on top of it.
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final GestureDetector gestureDetector;
    private float maxZoom = 1F;
    /**
     * The scale detector; its isInProgress() is true while a pinch is in progress.
     */
    final ScaleDetector scaleDetector;
    /**
     * The target scale that the gesture listeners keep.
     */
    float currentScaleFactor = 1F;
    /**
     * The double-tap direction: 1 zooms in, -1 zooms back out.
     */
    int doubleTapDirection = 1;
    /**
     * Set by a pinch, so that a long press after it makes no long click; cleared when a gesture starts.
     */
    boolean pinched;

    public ImageViewTouch(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new ImageViewGestureListener(this));
        scaleDetector = new ScaleDetector(context, new ImageViewScaleListener(this, (byte) 0));
    }

    /**
     * Called by the gesture listener once a long press has performed its long click.
     */
    static void onLongClickPerformed()
    {
        Log.d(TAG, "Long press performed a long click");
    }

    /**
     * The scale over the fitted drawable: 1.0 is the fitted photo.
     */
    public float getScale()
    {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public float getMaxZoom()
    {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom)
    {
        this.maxZoom = maxZoom;
    }

    /**
     * The next double-tap target: doubling in direction 1 until the limit, then back to 1.0.
     */
    float nextDoubleTapScale(float scale, float maxZoom)
    {
        if(doubleTapDirection == 1)
        {
            if(scale * 2F < maxZoom)
                return scale * 2F;
            doubleTapDirection = -1;
            return maxZoom;
        }
        doubleTapDirection = 1;
        return 1F;
    }

    /**
     * Zooms to the scale about the point at once.
     */
    void zoomTo(float scale, float centerX, float centerY)
    {
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        update();
    }

    /**
     * Zooms to the scale about the point over the duration.
     */
    void zoomTo(final float scale, final float centerX, final float centerY, float durationMs)
    {
        final float startScale = getScale();
        runAnimation(durationMs, new Step() {
            @Override
            public void apply(float fraction)
            {
                zoomTo(startScale + (scale - startScale) * fraction, centerX, centerY);
            }
        });
    }

    /**
     * Pans at once.
     */
    void panBy(float dx, float dy)
    {
        suppMatrix.postTranslate(dx, dy);
        update();
    }

    /**
     * Pans over a short animation.
     */
    void flingBy(final float dx, final float dy)
    {
        runAnimation(FLING_DURATION_MS, new Step() {
            private float done;

            @Override
            public void apply(float fraction)
            {
                panBy(dx * (fraction - done), dy * (fraction - done));
                done = fraction;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        super.setImageDrawable(drawable);
        suppMatrix.reset();
        currentScaleFactor = 1F;
        doubleTapDirection = 1;
        fitToView();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        if(changed)
            fitToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if(event.getActionMasked() == MotionEvent.ACTION_DOWN)
            pinched = false;
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * A zoomed photo that reaches past an edge keeps horizontal drags from the pager.
     */
    @Override
    public boolean canScrollHorizontally(int direction)
    {
        RectF bounds = displayedBounds();
        if(bounds == null)
            return false;
        return direction < 0 ? bounds.left < 0F : bounds.right > getWidth();
    }

    private void fitToView()
    {
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        if(drawable != null && getWidth() > 0 && getHeight() > 0)
        {
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            float scale = Math.min(getWidth() / width, getHeight() / height);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((getWidth() - width * scale) / 2F, (getHeight() - height * scale) / 2F);
        }
        update();
    }

    /**
     * Keeps the photo's edges from coming inside the view, centres a side smaller than the view, and
     * shows the result.
     */
    private void update()
    {
        RectF bounds = displayedBounds();
        if(bounds != null)
            suppMatrix.postTranslate(edgeOffset(bounds.left, bounds.right, getWidth()), edgeOffset(bounds.top, bounds.bottom, getHeight()));
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        setImageMatrix(displayMatrix);
    }

    private RectF displayedBounds()
    {
        Drawable drawable = getDrawable();
        if(drawable == null)
            return null;
        RectF bounds = new RectF(0F, 0F, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        displayMatrix.mapRect(bounds);
        return bounds;
    }

    private static float edgeOffset(float start, float end, int size)
    {
        if(end - start < size)
            return (size - (end - start)) / 2F - start;
        if(start > 0F)
            return -start;
        if(end < size)
            return size - end;
        return 0F;
    }

    private interface Step
    {
        void apply(float fraction);
    }

    /**
     * Runs the step on each frame with the eased fraction of the duration, ending at 1.
     */
    private void runAnimation(final float durationMs, final Step step)
    {
        final long start = SystemClock.uptimeMillis();
        post(new Runnable() {
            @Override
            public void run()
            {
                float fraction = Math.min(1F, (SystemClock.uptimeMillis() - start) / durationMs);
                step.apply(1F - (1F - fraction) * (1F - fraction));
                if(fraction < 1F)
                    postDelayed(this, FRAME_MS);
            }
        });
    }
}
