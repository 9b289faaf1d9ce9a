// Stand-in for the ad SDK com.aliendroid.alienads, which no registry serves: no ad network exists here.
package com.aliendroid.alienads;

import android.util.Log;

/**
 * The one log line every stand-in call writes: the method's name and the unit id it got, so a run
 * shows which ad call the app made.
 */
final class AdCall {
    static final String TAG = "AlienAds";

    private AdCall() {
    }

    static void log(String method, String unitId) {
        Log.i(TAG, method + " " + unitId);
    }
}
