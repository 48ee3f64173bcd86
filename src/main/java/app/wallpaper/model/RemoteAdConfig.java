/*
 * Holds the remote ad settings in public fields; AdManager's adInterval corresponds to InterCount
 * here.
 */
package app.wallpaper.model;

/**
 * The "SquareAppsAds" record of the database.
 */
public class RemoteAdConfig {
    public int InterCount;
    public boolean ShowInline;
    public boolean ShowBanner;
    public int InlineCount;
    public boolean SplashBanner;
    public boolean SplashOpenAd;
    public boolean SplashInter;
    public int SplashTimer;
}
