package com.zalsabex.mapswall.config;

import android.content.Context;

/**
 * The wallpaper tap count that WallpaperActivity keeps under "jeda" in the "jeda_reward"
 * preferences.
 */
public class RewardConfig {
    /**
     * Puts the count back to 0, so that the next tap asks for a reward video again.
     */
    public static void resetState(Context context) {
        context.getSharedPreferences("jeda_reward", Context.MODE_PRIVATE).edit().putInt("jeda", 0).apply();
    }
}
