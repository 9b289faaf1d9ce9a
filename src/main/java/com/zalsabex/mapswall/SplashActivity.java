/*
 * Startup step for the launcher: reads assets/ads.json, copies its values into the static fields
 * of Settings, then starts MainActivity and finishes. Parsing first builds an Ads object from
 * every key. Settings are written only after that succeeds, so the fields are never left partly
 * from the file and partly from the defaults. All of this runs synchronously inside onCreate.
 */
package com.zalsabex.mapswall;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zalsabex.mapswall.config.Settings;
import com.zalsabex.mapswall.helper.FileUtil;
import com.zalsabex.mapswall.model.Ads;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * The launcher activity: loads the ad settings of assets/ads.json into config.Settings, then opens
 * the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before startActivity, so that the main screen starts with the loaded ad
        // settings.
        loadAds();
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so Back from the main screen leaves
        // the app instead of returning here.
        finish();
    }

    /**
     * A missing or unreadable file, or a missing key, leaves every default in Settings.
     */
    private void loadAds() {
        Ads ads;
        try {
            JSONObject json = new JSONObject(FileUtil.readAsset(this, "ads.json"));
            // getString and getInt throw JSONException when a key is absent or, for getInt, not a
            // number, so every key listed here is required for any value to be loaded.
            ads = new Ads(json.getString("admob_native"), json.getString("backup_ads_banner"),
                    json.getString("backup_ads_intertitial"), json.getString("backup_ads_reward"),
                    json.getInt("coins_maps"), json.getInt("coins_reward_video"), json.getInt("coins_skin"),
                    json.getInt("coins_wall"), json.getString("high_paying_keyword_1"),
                    json.getString("high_paying_keyword_2"), json.getString("high_paying_keyword_3"),
                    json.getString("high_paying_keyword_4"), json.getString("high_paying_keyword_5"),
                    json.getString("initialize_sdk"), json.getString("initialize_sdk_backup_ads"),
                    json.getInt("interval_intertitial"), json.getInt("interval_native_map"),
                    json.getInt("interval_native_skin"), json.getInt("interval_reward"),
                    json.getString("link_redirect"), json.getString("main_ads_banner"),
                    json.getString("main_ads_intertitial"), json.getString("main_ads_reward"),
                    json.getString("max_native"), json.getString("native_size_map"),
                    json.getString("select_backup_ads"), json.getString("select_main_ads"),
                    json.getString("status_app"));
        } catch (IOException | JSONException e) {
            Log.e(TAG, "ads.json", e);
            return;
        }
        // Key and field names differ in places: select_main_ads sets SELECT_ADS, and
        // interval_reward further down sets JEDA_REWARD.
        Settings.SELECT_ADS = ads.getSelect_main_ads();
        Settings.SELECT_BACKUP_ADS = ads.getSelect_backup_ads();
        Settings.MAIN_ADS_BANNER = ads.getMain_ads_banner();
        Settings.BACKUP_ADS_BANNER = ads.getBackup_ads_banner();
        Settings.MAIN_ADS_INTERTITIAL = ads.getMain_ads_intertitial();
        Settings.BACKUP_ADS_INTERTITIAL = ads.getBackup_ads_intertitial();
        Settings.MAIN_ADS_REWARDS = ads.getMain_ads_reward();
        Settings.BACKUP_ADS_REWARDS = ads.getBackup_ads_reward();
        // The native units are keyed by network name: admob_native becomes the main native unit
        // and max_native the backup one.
        Settings.MAIN_ADS_NATIVES = ads.getAdmob_native();
        Settings.BACKUP_ADS_NATIVES = ads.getMax_native();
        Settings.HIGH_PAYING_KEYWORD1 = ads.getHigh_paying_keyword_1();
        Settings.HIGH_PAYING_KEYWORD2 = ads.getHigh_paying_keyword_2();
        Settings.HIGH_PAYING_KEYWORD3 = ads.getHigh_paying_keyword_3();
        Settings.HIGH_PAYING_KEYWORD4 = ads.getHigh_paying_keyword_4();
        Settings.HIGH_PAYING_KEYWORD5 = ads.getHigh_paying_keyword_5();
        Settings.INITIALIZE_SDK = ads.getInitialize_sdk();
        Settings.INITIALIZE_SDK_BACKUP_ADS = ads.getInitialize_sdk_backup_ads();
        // The intervals are copied without a check, so the file must keep the nonzero rule that
        // Settings states for JEDA_REWARD and the native intervals.
        Settings.INTERVAL = ads.getInterval_intertitial();
        Settings.INTERVAL_NATIVE_MAP = ads.getInterval_native_map();
        Settings.INTERVAL_NATIVE_SKIN = ads.getInterval_native_skin();
        Settings.JEDA_REWARD = ads.getInterval_reward();
        Settings.LINK_REDIRECT = ads.getLink_redirect();
        Settings.NATIVE_SIZE = ads.getNative_size_map();
        Settings.STATUS_APP = ads.getStatus_app();
    }
}
