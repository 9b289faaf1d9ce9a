// Stand-in for the ad SDK com.aliendroid.alienads, which no registry serves: no ad network exists here.
package com.aliendroid.alienads.interfaces.open;

public interface OnShowOpenAppAdmob {
    void onAdFailedToShowFullScreenContent();

    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();
}
