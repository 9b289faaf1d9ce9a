// Stand-in for the ad SDK com.aliendroid.alienads, which no registry serves: no ad network exists here.
package com.aliendroid.alienads;

import android.app.Activity;

/**
 * Each initialize call here only logs its name through AdCall, with idInitializeBackupAds for the
 * three-argument forms and idInitialize for the four-argument ones; unlike the SDK, no ad network
 * is initialized.
 */
public class AliendroidInitialize {
    public static void SelectAdsAdmob(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
        AdCall.log("SelectAdsAdmob", idInitializeBackupAds);
    }

    public static void SelectAdsGoogleAds(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
        AdCall.log("SelectAdsGoogleAds", idInitializeBackupAds);
    }

    public static void SelectAdsApplovinMax(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
        AdCall.log("SelectAdsApplovinMax", idInitializeBackupAds);
    }

    public static void SelectAdsApplovinDis(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
        AdCall.log("SelectAdsApplovinDis", idInitializeBackupAds);
    }

    public static void SelectAdsFAN(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
        AdCall.log("SelectAdsFAN", idInitializeBackupAds);
    }

    public static void SelectAdsAlienView(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
        AdCall.log("SelectAdsAlienView", idInitializeBackupAds);
    }

    public static void SelectAdsUnity(Activity activity, String selectBackupAds, String idInitialize, String idInitializeBackupAds) {
        AdCall.log("SelectAdsUnity", idInitialize);
    }

    public static void SelectAdsStartApp(Activity activity, String selectBackupAds, String idInitialize, String idInitializeBackupAds) {
        AdCall.log("SelectAdsStartApp", idInitialize);
    }

    public static void SelectAdsMopub(Activity activity, String selectBackupAds, String idInitialize, String idInitializeBackupAds) {
        AdCall.log("SelectAdsMopub", idInitialize);
    }

    public static void SelectAdsIron(Activity activity, String selectBackupAds, String idInitialize, String idInitializeBackupAds) {
        AdCall.log("SelectAdsIron", idInitialize);
    }

    public static void SelectAdsAlienMediation(Activity activity, String selectBackupAds, String idInitialize, String idInitializeBackupAds) {
        AdCall.log("SelectAdsAlienMediation", idInitialize);
    }
}
