/*
 * Drives the zoomable photo on a viewer page with synthetic touch events and reads its image
 * matrix to check zoom and pan. Helpers build single taps, double taps and two-finger pinches. The
 * tests check that double taps step the scale through 2 and 3 and back to 1 about the tapped
 * point, and that pinches stay between 0.9 and 3. They also check that drags and flings move the
 * zoomed photo but stop at its edge, and that a scale step keeps the next long press from making a
 * long click.
 */
package com.dalviza.app.walldecals;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest
{
    private PhotoViewerActivity viewer;
    private ImageViewTouch photo;
    private int longClicks;

    @Before
    public void openAPhoto() throws Exception
    {
        // Opens the first gallery's viewer at position 1 and waits for that page's photo to load,
        // since the matrix means nothing before the image is set.
        viewer = Screens.start("Gallery41294_Content", new Intent().putExtra("index_position", 1));
        photo = (ImageViewTouch)PhotoViewerTest.page(viewer, 1).findViewById(R.id.photo);
        Screens.idleUntil(() -> photo.getDrawable() != null);
        // Counts long clicks and always reports them handled, as the count is at least 1 after the
        // increment.
        photo.setOnLongClickListener(v -> ++longClicks > 0);
    }

    private float matrixValue(int index)
    {
        // The image matrix is a 3x3 matrix read as nine floats, indexed by constants such as
        // MSCALE_X and MTRANS_X.
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        return values[index];
    }

    /**
     * The x of the photo's own pixel that shows at the view's x.
     */
    private float photoXAt(float x)
    {
        // Inverts x' = scale * x + translation; for example, with translation -100 and scale 2,
        // view x 200 maps to photo x 150.
        return (x - matrixValue(Matrix.MTRANS_X)) / matrixValue(Matrix.MSCALE_X);
    }

    private void doubleTap(float x, float y)
    {
        Screens.tap(photo, x, y);
        // The short gap keeps the two taps within one double-tap gesture; the longer wait after
        // them ends it, so the next double tap starts fresh.
        Screens.idleFor(100);
        Screens.tap(photo, x, y);
        Screens.idleFor(500);
    }

    private void touch(long downTime, int action, float span)
    {
        // DOWN and UP carry one finger; every other action carries two.
        int pointers = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for(int i = 0; i < pointers; i++)
        {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // The fingers sit span apart, centred on the view: with a width of 400 and a span of
            // 200 they are at 100 and 300.
            coords[i].x = photo.getWidth() / 2F + (i == 0 ? -span : span) / 2F;
            coords[i].y = photo.getHeight() / 2F;
            coords[i].pressure = 1F;
            coords[i].size = 1F;
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, pointers, properties, coords, 0, 0, 1F, 1F, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        photo.dispatchTouchEvent(event);
        event.recycle();
    }

    private void pinch(float fromSpan, float toSpan)
    {
        long downTime = SystemClock.uptimeMillis();
        // Puts pointer index 1 into the action, so POINTER_DOWN and POINTER_UP refer to the second
        // finger.
        int secondFinger = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(downTime, MotionEvent.ACTION_DOWN, fromSpan);
        touch(downTime, MotionEvent.ACTION_POINTER_DOWN | secondFinger, fromSpan);
        for(int step = 1; step <= 10; step++)
        {
            Screens.idleFor(10);
            // Ten steps spread the change of span, with main-thread time between them; step 5 of a
            // pinch from 200 to 300 gives a span of 250.
            touch(downTime, MotionEvent.ACTION_MOVE, fromSpan + (toSpan - fromSpan) * step / 10F);
        }
        touch(downTime, MotionEvent.ACTION_POINTER_UP | secondFinger, toSpan);
        touch(downTime, MotionEvent.ACTION_UP, toSpan);
    }

    @Test
    public void doubleTapZoomsInAboutThePointToTheLimitThenOut()
    {
        float photoX = photoXAt(200F);
        doubleTap(200F, 150F);
        // The first double tap zooms to 2 and keeps the same photo pixel under the tap, within
        // half a pixel.
        assertEquals(2F, photo.getScale(), 0.001F);
        assertEquals(photoX, photoXAt(200F), 0.5F);
        doubleTap(200F, 150F);
        assertEquals(3F, photo.getScale(), 0.001F);
        doubleTap(200F, 150F);
        // A third double tap, from the limit of 3, returns to 1.
        assertEquals(1F, photo.getScale(), 0.001F);
    }

    @Test
    public void pinchScalesBetweenTheLowerBoundAndTheLimit()
    {
        pinch(200F, 300F);
        float pinched = photo.getScale();
        // The finger span grows by a factor of 1.5, yet the test expects only a scale above 1.2
        // and below 1.5.
        assertEquals(true, pinched > 1.2F && pinched < 1.5F);
        for(int i = 0; i < 4; i++)
            pinch(200F, 300F);
        // Five widening pinches in all reach the cap of 3 and go no further.
        assertEquals(3F, photo.getScale(), 0.001F);
        for(int i = 0; i < 6; i++)
            pinch(300F, 200F);
        // Six narrowing pinches stop at the lower bound of 0.9.
        assertEquals(0.9F, photo.getScale(), 0.001F);
        // A pinch ends no gesture with a long click.
        assertEquals(0, longClicks);
    }

    @Test
    public void dragAndFlingPanAZoomedPhoto()
    {
        // Zooms in first, so the photo is wider than the view and can be panned.
        doubleTap(160F, 150F);
        float x = matrixValue(Matrix.MTRANS_X);
        // Through the pager, which leaves the drag to the zoomed photo.
        View screen = viewer.getWindow().getDecorView();
        long downTime = SystemClock.uptimeMillis();
        Screens.touch(screen, downTime, MotionEvent.ACTION_DOWN, 200F, 200F);
        Screens.touch(screen, downTime, MotionEvent.ACTION_MOVE, 170F, 200F);
        Screens.touch(screen, downTime, MotionEvent.ACTION_MOVE, 140F, 200F);
        Screens.touch(screen, downTime, MotionEvent.ACTION_UP, 140F, 200F);
        // A 60-pixel leftward drag moves the translation by the same 60 pixels.
        assertEquals(x - 60F, matrixValue(Matrix.MTRANS_X), 0.5F);

        MotionEvent event = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP, 140F, 150F, 0);
        // Calls the listener directly with a velocity of 90; once the fling has run, the photo has
        // moved back 30 pixels to the right, from x - 60 to x - 30.
        new ImageViewGestureListener(photo).onFling(event, event, 90F, 0F);
        Screens.idleFor(500);
        assertEquals(x - 30F, matrixValue(Matrix.MTRANS_X), 0.5F);
        // The photo's edge stays at the view's edge.
        new ImageViewGestureListener(photo).onFling(event, event, 3000F, 0F);
        Screens.idleFor(500);
        // A fast fling to the right stops where the photo's left edge meets the view's, at
        // translation 0.
        assertEquals(0F, matrixValue(Matrix.MTRANS_X), 0.001F);
        // The detector can hand on a fling without its first event.
        assertEquals(false, new ImageViewGestureListener(photo).onFling(null, event, 90F, 0F));
    }

    @Test
    public void longPressAfterAPinchMakesNoLongClick()
    {
        MotionEvent event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10F, 10F, 0);
        // Feeds one scale step straight to the scale listener, as a pinch would.
        new ImageViewScaleListener(photo, (byte) 0).onScale(1.2F, 10F, 10F);
        new ImageViewGestureListener(photo).onLongPress(event);
        // The long press that follows a scale step makes no long click.
        assertEquals(0, longClicks);
        Screens.longPress(photo);
        // A real long press afterwards does make one, so the suppression does not last.
        assertEquals(1, longClicks);
    }
}
