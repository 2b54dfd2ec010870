/*
 * Stand-in: an empty android.app.wallpaper.WallpaperDescription. Robolectric 4.18.1's wallpaper
 * shadow names this class, which Android SDK 35 lacks; without it Context.setWallpaper fails with
 * NoClassDefFoundError under Robolectric. Test class path only.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
