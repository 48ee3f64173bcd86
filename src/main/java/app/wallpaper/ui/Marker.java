package app.wallpaper.ui;

/**
 * Holds nothing.
 */
public final class Marker {
}
