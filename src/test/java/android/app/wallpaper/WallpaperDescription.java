// Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which SDK 35 lacks; without
// it WallpaperManager cannot load in tests. Never constructed here.
package android.app.wallpaper;

/**
 * Left empty, because only the class name has to resolve.
 */
public final class WallpaperDescription {
}
