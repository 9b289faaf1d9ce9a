package com.zalsabex.mapswall.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The premium flag of the remove-ads purchase, kept in SharedPreferences so that it outlives a
 * restart. Only an acknowledged purchase sets it.
 */
public class RemoveAds {
    private static final String PREFS = "remove_ads";
    private static final String KEY_PREMIUM = "premium";

    public static boolean isPremiumUser(Context context) {
        return prefs(context).getBoolean(KEY_PREMIUM, false);
    }

    public static void setPremiumUser(Context context, boolean premium) {
        prefs(context).edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
