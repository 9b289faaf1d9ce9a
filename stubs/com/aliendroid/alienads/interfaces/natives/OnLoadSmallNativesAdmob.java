// Stand-in for the ad SDK com.aliendroid.alienads, which no registry serves: no ad network exists here.
package com.aliendroid.alienads.interfaces.natives;

public interface OnLoadSmallNativesAdmob {
    void onAdFailedToLoad(String error);

    void onNativeAdLoaded();
}
