// Stand-in for the ad SDK com.aliendroid.alienads, which no registry serves: no ad network exists here.
package com.aliendroid.alienads;

import android.app.Activity;

/**
 * Each load or show call here only logs its name and idIntertitial through AdCall, so a log line
 * does not show which backup id was passed. Unlike the SDK, no interstitial is fetched or shown,
 * so a show call needs no earlier load and returns at once.
 */
public class AliendroidIntertitial {
    public static void LoadIntertitialAdmob(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial,
                                            String hpk1, String hpk2, String hpk3, String hpk4, String hpk5) {
        AdCall.log("LoadIntertitialAdmob", idIntertitial);
    }

    public static void LoadIntertitialGoogleAds(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial) {
        AdCall.log("LoadIntertitialGoogleAds", idIntertitial);
    }

    public static void LoadIntertitialUnity(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial) {
        AdCall.log("LoadIntertitialUnity", idIntertitial);
    }

    public static void LoadIntertitialApplovinMax(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial) {
        AdCall.log("LoadIntertitialApplovinMax", idIntertitial);
    }

    public static void LoadIntertitialApplovinDis(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial) {
        AdCall.log("LoadIntertitialApplovinDis", idIntertitial);
    }

    public static void LoadIntertitialFAN(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial) {
        AdCall.log("LoadIntertitialFAN", idIntertitial);
    }

    public static void LoadIntertitialStartApp(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial) {
        AdCall.log("LoadIntertitialStartApp", idIntertitial);
    }

    public static void LoadIntertitialMopub(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial) {
        AdCall.log("LoadIntertitialMopub", idIntertitial);
    }

    public static void LoadIntertitialIron(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial) {
        AdCall.log("LoadIntertitialIron", idIntertitial);
    }

    public static void LoadIntertitialAlienMediation(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial) {
        AdCall.log("LoadIntertitialAlienMediation", idIntertitial);
    }

    public static void LoadIntertitialAlienView(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial) {
        AdCall.log("LoadIntertitialAlienView", idIntertitial);
    }

    public static void ShowIntertitialAdmob(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial,
                                            int interval, String hpk1, String hpk2, String hpk3, String hpk4, String hpk5) {
        AdCall.log("ShowIntertitialAdmob", idIntertitial);
    }

    public static void ShowIntertitialGoogleAds(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial, int interval) {
        AdCall.log("ShowIntertitialGoogleAds", idIntertitial);
    }

    public static void ShowIntertitialUnity(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial, int interval) {
        AdCall.log("ShowIntertitialUnity", idIntertitial);
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial, int interval) {
        AdCall.log("ShowIntertitialApplovinMax", idIntertitial);
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial, int interval) {
        AdCall.log("ShowIntertitialApplovinDis", idIntertitial);
    }

    public static void ShowIntertitialFAN(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial, int interval) {
        AdCall.log("ShowIntertitialFAN", idIntertitial);
    }

    public static void ShowIntertitialSartApp(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial, int interval) {
        AdCall.log("ShowIntertitialSartApp", idIntertitial);
    }

    public static void ShowIntertitialMopub(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial, int interval) {
        AdCall.log("ShowIntertitialMopub", idIntertitial);
    }

    public static void ShowIntertitialIron(Activity activity, String selectBackupAds, String idIntertitial, String idBackupIntertitial, int interval) {
        AdCall.log("ShowIntertitialIron", idIntertitial);
    }
}
