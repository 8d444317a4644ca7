/*
 * Asks the package manager which activity answers a MAIN intent in the LAUNCHER category for this
 * package, then builds that activity with the same intent and runs the main looper. It draws the
 * whole window into a bitmap saved as a PNG and prints the launcher class, its title, and each
 * dashboard entry's title and subtitle. Native graphics mode makes the drawing produce real
 * pixels.
 */
package com.dalviza.app.walldecals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here: launches the launcher activity as Android would,
 * writes a screenshot of it to target/dashboard.png and prints the entries that it shows.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // resolveActivity answers from the manifest's intent filters; it returns null if none
        // match, and the next line would then fail.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(context, launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Runs the tasks posted during start-up, so the first layout is done before drawing.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // The decor view's laid-out size sets the screenshot's size; a view with zero width or
        // height would make createBitmap throw.
        Bitmap screenshot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screenshot));
        // The path is relative to the working directory, and the target directory must already
        // exist for the stream to open.
        File file = new File("target/dashboard.png");
        try(FileOutputStream out = new FileOutputStream(file))
        {
            // The quality value of 100 has no effect for PNG, which is lossless.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Started " + launcher.activityInfo.name + " (" + activity.getTitle() + ")");
        GridView grid = (GridView)activity.findViewById(R.id.dashboard_grid);
        for(int i = 0; i < grid.getChildCount(); i++)
        {
            // Each grid item keeps its EntryViewHolder as the view's tag.
            EntryViewHolder entry = (EntryViewHolder)grid.getChildAt(i).getTag();
            System.out.println("  " + entry.title.getText() + " - " + entry.subtitle.getText());
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
