package com.zalsabex.mapswall.config;

/**
 * The app's switches and ad settings. These are the defaults; SplashActivity replaces the ad
 * settings with the values of assets/ads.json at start.
 */
public class Settings {
    // Tabs on the main screen: "1" shows the tab.
    public static String ON_OFF_SKIN = "1";
    public static String ON_OFF_MAPS = "1";
    public static String ON_OFF_WALL = "1";
    public static String ON_OFF_MOREAPP = "1";

    // "1" hands the user over to LINK_REDIRECT instead of the main screen.
    public static String STATUS_APP = "0";
    public static String LINK_REDIRECT = "https://play.google.com/store/apps/details?id=com.zalsabex.mapswall";

    // Ad network names known to the switches: ADMOB, GOOGLE-ADS, UNITY, APPLOVIN-M, APPLOVIN-D,
    // FACEBOOK, STARTAPP, MOPUB, IRON, ALIEN-M, ALIEN-V, APPLOVIN-M-NB, APPLOVIN-D-NB.
    public static String SELECT_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "APPLOVIN-M";
    public static String INITIALIZE_SDK = "";
    public static String INITIALIZE_SDK_BACKUP_ADS = "";

    public static String MAIN_ADS_BANNER = "";
    public static String BACKUP_ADS_BANNER = "";
    public static String MAIN_ADS_INTERTITIAL = "";
    public static String BACKUP_ADS_INTERTITIAL = "";
    public static String MAIN_ADS_REWARDS = "";
    public static String BACKUP_ADS_REWARDS = "";
    public static String MAIN_ADS_NATIVES = "";
    public static String BACKUP_ADS_NATIVES = "";
    public static String ADMOB_OPENADS = "";

    public static String HIGH_PAYING_KEYWORD1 = "";
    public static String HIGH_PAYING_KEYWORD2 = "";
    public static String HIGH_PAYING_KEYWORD3 = "";
    public static String HIGH_PAYING_KEYWORD4 = "";
    public static String HIGH_PAYING_KEYWORD5 = "";

    public static boolean CHILD_DIRECT_GDPR = false;

    // "1" loads a banner on the main screen, any other value a small native ad.
    public static String SWITCH_BANNER_NATIVES = "1";
    // "1" loads the open ad on the main screen.
    public static String SWITCH_OPEN_ADS = "1";
    // Ad rows in the maps list: "0" small native, any other value medium native.
    public static String NATIVE_SIZE = "0";

    // Interstitial interval handed to the ad SDK.
    public static int INTERVAL = 2;
    // Every JEDA_REWARD-th wallpaper tap asks for a reward video; must not be 0.
    public static int JEDA_REWARD = 3;
    // An ad row every INTERVAL_NATIVE_SKIN skins and every INTERVAL_NATIVE_MAP maps; must not be 0.
    public static int INTERVAL_NATIVE_SKIN = 3;
    public static int INTERVAL_NATIVE_MAP = 3;
}
