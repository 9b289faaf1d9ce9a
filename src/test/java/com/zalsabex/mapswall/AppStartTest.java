/*
 * Robolectric tests of the real start path. launch asks the package manager for the launcher
 * intent instead of naming a class, and drives that activity through its full lifecycle. It then
 * checks that the activity finished and queued MainActivity, and builds MainActivity from the
 * queued intent. One test reads the main screen's tabs. The other compares Settings, and the ad
 * calls made at start, with the shipped ads.json.
 */
package com.zalsabex.mapswall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.zalsabex.mapswall.config.Settings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The README's start command: launches the app from the activity that the manifest marks
 * MAIN/LAUNCHER, follows it to the main screen and prints the main screen's tab titles.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        // Called before each test, ahead of any launch or Settings change.
        TestState.reset();
    }

    private MainActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the activity marked MAIN/LAUNCHER; the app must declare one, or launcher is
        // null and the next line throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> first = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so by the time get returns the launcher's onCreate
        // has loaded the ads, started the next activity and called finish.
        Activity splash = Robolectric.buildActivity(first, launcher).setup().get();
        // The shadow records started intents instead of launching them; this takes the queued one.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building from the same intent gives MainActivity whatever the launcher put into it.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void launcherReachesMainScreenWithItsTabs() throws Exception {
        MainActivity main = launch();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        System.out.println("Main screen tabs: " + String.join(", ", titles));
        assertEquals(List.of("Skins", "Maps", "Wallpapers", "More Apps"), titles);
    }

    @Test
    public void shippedAdSettingsReachSettingsAndTheMainScreen() throws Exception {
        JSONObject ads;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("ads.json")) {
            // The \A delimiter matches only the start of the input, so next returns the whole file
            // as one token.
            ads = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        // These are values no shipped file would hold, e.g. an interval of -1, so the checks below
        // pass only if the start really overwrote these fields.
        Settings.SELECT_ADS = "none";
        Settings.INTERVAL_NATIVE_MAP = -1;
        launch();

        String[][] strings = {
                {"select_main_ads", Settings.SELECT_ADS}, {"select_backup_ads", Settings.SELECT_BACKUP_ADS},
                {"main_ads_banner", Settings.MAIN_ADS_BANNER}, {"backup_ads_banner", Settings.BACKUP_ADS_BANNER},
                {"main_ads_intertitial", Settings.MAIN_ADS_INTERTITIAL},
                {"backup_ads_intertitial", Settings.BACKUP_ADS_INTERTITIAL},
                {"main_ads_reward", Settings.MAIN_ADS_REWARDS}, {"backup_ads_reward", Settings.BACKUP_ADS_REWARDS},
                {"admob_native", Settings.MAIN_ADS_NATIVES}, {"max_native", Settings.BACKUP_ADS_NATIVES},
                {"high_paying_keyword_1", Settings.HIGH_PAYING_KEYWORD1},
                {"high_paying_keyword_2", Settings.HIGH_PAYING_KEYWORD2},
                {"high_paying_keyword_3", Settings.HIGH_PAYING_KEYWORD3},
                {"high_paying_keyword_4", Settings.HIGH_PAYING_KEYWORD4},
                {"high_paying_keyword_5", Settings.HIGH_PAYING_KEYWORD5},
                {"initialize_sdk", Settings.INITIALIZE_SDK},
                {"initialize_sdk_backup_ads", Settings.INITIALIZE_SDK_BACKUP_ADS},
                {"link_redirect", Settings.LINK_REDIRECT}, {"native_size_map", Settings.NATIVE_SIZE},
                {"status_app", Settings.STATUS_APP}};
        for (String[] pair : strings) {
            // The key serves as the failure message, so a mismatch names the JSON key; the
            // expected value is the file's and the actual value is the field's.
            assertEquals(pair[0], ads.getString(pair[0]), pair[1]);
        }
        // The ints are compared as numbers, not strings, because getInt parses them from the file.
        assertEquals(ads.getInt("interval_intertitial"), Settings.INTERVAL);
        assertEquals(ads.getInt("interval_native_map"), Settings.INTERVAL_NATIVE_MAP);
        assertEquals(ads.getInt("interval_native_skin"), Settings.INTERVAL_NATIVE_SKIN);
        assertEquals(ads.getInt("interval_reward"), Settings.JEDA_REWARD);
        // the main screen loads its ads with the shipped unit ids
        assertTrue(TestState.adCalls().contains("LoadRewardAdmob " + ads.getString("main_ads_reward")));
    }
}
