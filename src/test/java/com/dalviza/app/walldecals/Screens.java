/*
 * Gathers the helpers the tests share for starting screens by class name and for acting as the
 * user and the system under Robolectric. Time on the main looper moves only when a helper idles
 * it. idleFor advances its clock, and idleUntil runs it in a real-time loop while background
 * threads finish. The touch helpers dispatch synthetic MotionEvents and use idleFor for the pauses
 * between steps.
 */
package com.dalviza.app.walldecals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the tests do as a user and as the system would: wait for the main thread, touch a view, choose
 * the context menu's item.
 */
final class Screens
{
    /**
     * Number suffixes of the gallery screens; each names a grid activity Gallery<number> and a
     * viewer Gallery<number>_Content in this package.
     */
    static final String[] GALLERIES = {"41294", "41295", "41296", "41297", "41298", "41299"};

    private Screens()
    {
    }

    static Class<? extends Activity> screen(String name) throws ClassNotFoundException
    {
        // Class.forName throws for a name with no class, and asSubclass throws ClassCastException
        // if the class is not an Activity.
        return Class.forName("com.dalviza.app.walldecals." + name).asSubclass(Activity.class);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(String name, Intent intent) throws ClassNotFoundException
    {
        // setup takes the activity through create, start and resume; the cast to T is unchecked,
        // so a wrong target type fails only where the result is used.
        return (T)Robolectric.buildActivity(screen(name), intent).setup().get();
    }

    static void idleFor(long ms)
    {
        // Runs the tasks that fall due while the main looper's clock advances by ms milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Runs the main thread until background work has handed on its result.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException
    {
        // Up to 1000 rounds with 10 ms of real sleep each, about ten seconds, in which the main
        // looper runs whatever background threads have posted.
        for(int i = 0; i < 1000 && !done.getAsBoolean(); i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    static void touch(View view, long downTime, int action, float x, float y)
    {
        // One pointer at (x, y); the event is recycled once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view, float x, float y)
    {
        // Down and up share one down time, which marks them as one gesture.
        long downTime = SystemClock.uptimeMillis();
        touch(view, downTime, MotionEvent.ACTION_DOWN, x, y);
        touch(view, downTime, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Drags a finger across the screen, from x to x, and draws frames until it settles.
     */
    static void swipe(Activity activity, float fromX, float toX)
    {
        View screen = activity.getWindow().getDecorView();
        long downTime = SystemClock.uptimeMillis();
        touch(screen, downTime, MotionEvent.ACTION_DOWN, fromX, 200F);
        for(int step = 1; step <= 10; step++)
        {
            idleFor(10);
            touch(screen, downTime, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10F, 200F);
        }
        touch(screen, downTime, MotionEvent.ACTION_UP, toX, 200F);
        // The pager settles as frames are drawn.
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames 16 ms apart, roughly one second of drawing.
        for(int i = 0; i < 60; i++)
        {
            idleFor(16);
            screen.draw(frame);
        }
    }

    static void longPress(View view)
    {
        long downTime = SystemClock.uptimeMillis();
        touch(view, downTime, MotionEvent.ACTION_DOWN, 10F, 10F);
        // Holding for a second of main-looper time lets the long-press delay pass before the
        // finger lifts.
        idleFor(1000);
        touch(view, downTime, MotionEvent.ACTION_UP, 10F, 10F);
    }

    static void chooseSetAsWallpaper()
    {
        // Under Robolectric the context menu shows as the latest alert dialog; the asserts require
        // its only item to be Set as wallpaper before it is clicked.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Set as wallpaper", menu.getListView().getAdapter().getItem(0).toString());
        assertEquals(1, menu.getListView().getAdapter().getCount());
        shadowOf(menu).clickOnItem(0);
    }
}
