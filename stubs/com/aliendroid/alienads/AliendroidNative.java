// Stand-in for the ad SDK com.aliendroid.alienads, which no registry serves: no ad network exists here.
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;
import com.aliendroid.alienads.interfaces.natives.OnLoadSmallNativesAdmob;

/**
 * Each native call here only logs its name and idNative through AdCall; unlike the SDK, no native
 * ad is loaded into the layout and onLoadSmallNativesAdmob is never called.
 */
public class AliendroidNative {
    public static OnLoadSmallNativesAdmob onLoadSmallNativesAdmob;

    public static void SmallNativeAdmob(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idBackupNative,
                                        String hpk1, String hpk2, String hpk3, String hpk4, String hpk5) {
        AdCall.log("SmallNativeAdmob", idNative);
    }

    public static void MediumNativeAdmob(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idBackupNative,
                                        String hpk1, String hpk2, String hpk3, String hpk4, String hpk5) {
        AdCall.log("MediumNativeAdmob", idNative);
    }

    public static void SmallNativeAdmobRectangle(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idBackupNative,
                                        String hpk1, String hpk2, String hpk3, String hpk4, String hpk5) {
        AdCall.log("SmallNativeAdmobRectangle", idNative);
    }

    public static void SmallNativeMax(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idBackupNative) {
        AdCall.log("SmallNativeMax", idNative);
    }

    public static void MediumNativeMax(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idBackupNative) {
        AdCall.log("MediumNativeMax", idNative);
    }

    public static void SmallNativeMaxRectangle(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idBackupNative) {
        AdCall.log("SmallNativeMaxRectangle", idNative);
    }

    public static void SmallNativeFan(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idBackupNative) {
        AdCall.log("SmallNativeFan", idNative);
    }

    public static void MediumNativeFan(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idBackupNative) {
        AdCall.log("MediumNativeFan", idNative);
    }

    public static void SmallNativeFanRectangle(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idBackupNative) {
        AdCall.log("SmallNativeFanRectangle", idNative);
    }

    public static void SmallNativeStartApp(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idBackupNative) {
        AdCall.log("SmallNativeStartApp", idNative);
    }

    public static void SmallNativeAlien(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idBackupNative) {
        AdCall.log("SmallNativeAlien", idNative);
    }
}
