// Stand-in for the ad SDK com.aliendroid.alienads, which no registry serves: no ad network exists here.
package com.aliendroid.alienads;

import android.app.Activity;

/**
 * Each load or show call here only logs its name and idReward through AdCall; unlike the SDK, no
 * rewarded ad is loaded or shown, so nothing grants a reward and unlockreward keeps whatever value
 * the app gives it, false by default.
 */
public class AliendroidReward {
    /** Set by a granted reward; no ad network runs here, so nothing in this stand-in sets it. */
    public static boolean unlockreward;

    public static void LoadRewardAdmob(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("LoadRewardAdmob", idReward);
    }

    public static void LoadRewardGoogleAds(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("LoadRewardGoogleAds", idReward);
    }

    public static void LoadRewardUnity(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("LoadRewardUnity", idReward);
    }

    public static void LoadRewardApplovinMax(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("LoadRewardApplovinMax", idReward);
    }

    public static void LoadRewardApplovinDis(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("LoadRewardApplovinDis", idReward);
    }

    public static void LoadRewardStartApp(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("LoadRewardStartApp", idReward);
    }

    public static void LoadRewardIron(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("LoadRewardIron", idReward);
    }

    public static void LoadRewardAlienMediation(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("LoadRewardAlienMediation", idReward);
    }

    public static void LoadRewardAlienView(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("LoadRewardAlienView", idReward);
    }

    public static void ShowRewardAdmob(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("ShowRewardAdmob", idReward);
    }

    public static void ShowRewardGoogleAds(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("ShowRewardGoogleAds", idReward);
    }

    public static void ShowRewardUnity(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("ShowRewardUnity", idReward);
    }

    public static void ShowRewardApplovinMax(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("ShowRewardApplovinMax", idReward);
    }

    public static void ShowRewardApplovinDis(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("ShowRewardApplovinDis", idReward);
    }

    public static void ShowRewardStartApp(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("ShowRewardStartApp", idReward);
    }

    public static void ShowRewardIron(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("ShowRewardIron", idReward);
    }

    public static void ShowRewardAlienView(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("ShowRewardAlienView", idReward);
    }

    public static void ShowRewardAlienMediation(Activity activity, String selectBackupAds, String idReward, String idBackupReward) {
        AdCall.log("ShowRewardAlienMediation", idReward);
    }
}
