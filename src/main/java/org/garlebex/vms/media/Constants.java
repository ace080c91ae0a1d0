/*
 * Holds static app configuration: the app title and description, the main activity class name, a
 * fetch timeout, the app id, the ad position ids and a banner loop flag.
 */
package org.garlebex.vms.media;

/**
 * Constants
 */
public class Constants {
    public static String APP_TITLE = "陆军突击";
    public static String APP_DESC = "陆军突击";
    /**
     * Fully qualified class name stored as a string, so renaming that class requires updating this
     * text.
     */
    public static String MAIN_ACTIVITY = "org.garlebex.player.PlayerMainActivity";
    public static int FETCH_TIMEOUT = 5000;
    public static String APP_ID = "YOUR_APP_ID";
    public static String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";
    public static String BANNER_POSITION_ID = "YOUR_BANNER_POSITION_ID";
    public static String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";
    public static String NATIVE_POSITION_ID = "0";
    public static String VIDEO_POSITION_ID = "YOUR_VIDEO_POSITION_ID";

    public static boolean IS_BANNER_LOOP = false;
}
