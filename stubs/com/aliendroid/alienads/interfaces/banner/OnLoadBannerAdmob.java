// Stand-in for the ad SDK com.aliendroid.alienads, which no registry serves: no ad network exists here.
package com.aliendroid.alienads.interfaces.banner;

public interface OnLoadBannerAdmob {
    void onAdFailedToLoad(String error);

    void onAdLoaded();

    void onAdClosed();

    void onAdOpened();

    void onAdClicked();
}
