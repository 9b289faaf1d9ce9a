// Stand-in for the ad SDK com.aliendroid.alienads, which no registry serves: no ad network exists here.
package com.aliendroid.alienads;

import com.aliendroid.alienads.interfaces.open.OnLoadOpenAppAdmob;
import com.aliendroid.alienads.interfaces.open.OnShowOpenAppAdmob;

public class AlienOpenAds {
    public static boolean LOADADS;
    public static OnLoadOpenAppAdmob onLoadOpenAppAdmob;
    public static OnShowOpenAppAdmob onShowOpenAppAdmob;

    public static void LoadOpenAds(String idOpenAds, boolean loadAds) {
        AdCall.log("LoadOpenAds", idOpenAds);
    }
}
