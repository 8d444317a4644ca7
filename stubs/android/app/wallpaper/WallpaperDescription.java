// Stand-in for the host, not part of the app: Robolectric 4.18.1's wallpaper shadow names this
// SDK 36 class, which SDK 35 lacks, so every WallpaperManager call under Robolectric fails without it.
// An empty class of that name is enough; it is on the test class path only.
package android.app.wallpaper;

public final class WallpaperDescription
{
}
