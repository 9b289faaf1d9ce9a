// Stand-in for the ad SDK com.aliendroid.alienads, which no registry serves: no ad network exists here.
package com.aliendroid.alienads;

import android.app.Activity;

public class AlienGDPR {
    public static void loadGdpr(Activity activity, String selectAds, boolean childDirected) {
        AdCall.log("loadGdpr", selectAds);
    }
}
