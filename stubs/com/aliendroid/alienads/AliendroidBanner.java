// Stand-in for the ad SDK com.aliendroid.alienads, which no registry serves: no ad network exists here.
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;
import com.aliendroid.alienads.interfaces.banner.OnLoadBannerAdmob;

/**
 * Every banner call here only logs its name and idBanner through AdCall. It ignores the activity,
 * layout, backup choice and other ids, so unlike the SDK no banner is requested, the layout stays
 * empty and onLoadBannerAdmob is never called.
 */
public class AliendroidBanner {
    public static OnLoadBannerAdmob onLoadBannerAdmob;

    public static void SmallBannerAdmob(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBackupBanner,
                                        String hpk1, String hpk2, String hpk3, String hpk4, String hpk5) {
        AdCall.log("SmallBannerAdmob", idBanner);
    }

    public static void SmallBannerGoogleAds(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBackupBanner) {
        AdCall.log("SmallBannerGoogleAds", idBanner);
    }

    public static void SmallBannerUnity(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBackupBanner) {
        AdCall.log("SmallBannerUnity", idBanner);
    }

    public static void SmallBannerApplovinMax(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBackupBanner) {
        AdCall.log("SmallBannerApplovinMax", idBanner);
    }

    public static void SmallBannerApplovinDis(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBackupBanner) {
        AdCall.log("SmallBannerApplovinDis", idBanner);
    }

    public static void SmallBannerFAN(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBackupBanner) {
        AdCall.log("SmallBannerFAN", idBanner);
    }

    public static void SmallBannerStartApp(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBackupBanner) {
        AdCall.log("SmallBannerStartApp", idBanner);
    }

    public static void SmallBannerMopub(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBackupBanner) {
        AdCall.log("SmallBannerMopub", idBanner);
    }

    public static void SmallBannerIron(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBackupBanner) {
        AdCall.log("SmallBannerIron", idBanner);
    }

    public static void SmallBannerAlienMediation(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBackupBanner) {
        AdCall.log("SmallBannerAlienMediation", idBanner);
    }

    public static void SmallBannerAlienView(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBackupBanner) {
        AdCall.log("SmallBannerAlienView", idBanner);
    }
}
