/*
 * Checks WatchVideoActivity, the screen a gated wallpaper tap leads to. It is expected to load the
 * reward for the network in SELECT_ADS at start, show it from the watch button and finish with
 * RESULT_OK; premium users finish with RESULT_FIRST_USER and see no video. setUp picks UNITY and a
 * fixed reward id, so log entries read as in "LoadRewardUnity reward-1". The last test checks that
 * going back from this screen leaves the wallpaper gate closed.
 */
package com.zalsabex.mapswall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalsabex.mapswall.adapter.WallpaperAdapter;
import com.zalsabex.mapswall.config.RemoveAds;
import com.zalsabex.mapswall.config.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        Settings.SELECT_ADS = "UNITY";
        Settings.MAIN_ADS_REWARDS = "reward-1";
    }

    private static WatchVideoActivity open() {
        WatchVideoActivity watch = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();
        // Idling after setup lets work posted during start, such as the reward load, run before
        // the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        return watch;
    }

    @Test
    public void watchShowsTheNetworksRewardAndReturnsOk() {
        WatchVideoActivity watch = open();
        assertTrue(TestState.adCalls().contains("LoadRewardUnity reward-1"));
        watch.findViewById(R.id.btn_watchVideo).performClick();
        assertTrue(TestState.adCalls().contains("ShowRewardUnity reward-1"));
        assertEquals(Activity.RESULT_OK, shadowOf(watch).getResultCode());
        assertTrue(watch.isFinishing());
    }

    @Test
    public void alienViewNetworkShowsTheRewardItLoaded() {
        // "ALIEN-V" is expected to route loading and showing to the AlienView calls.
        Settings.SELECT_ADS = "ALIEN-V";
        open().findViewById(R.id.btn_watchVideo).performClick();
        assertTrue(TestState.adCalls().containsAll(List.of("LoadRewardAlienView reward-1", "ShowRewardAlienView reward-1")));
    }

    @Test
    public void premiumUsersWatchReturnsAtOnceWithoutAVideo() {
        RemoveAds.setPremiumUser(RuntimeEnvironment.getApplication(), true);
        WatchVideoActivity watch = open();
        watch.findViewById(R.id.btn_watchVideo).performClick();
        assertFalse(TestState.adCalls().contains("ShowRewardUnity reward-1"));
        // RESULT_FIRST_USER tells the caller apart from a watched video, which returns RESULT_OK.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(watch).getResultCode());
        assertTrue(watch.isFinishing());
    }

    @Test
    public void unavailableBillingKeepsThePremiumButtonHiddenAndTheUserUnpaid() {
        WatchVideoActivity watch = open();
        assertEquals(View.GONE, watch.findViewById(R.id.btn_premium).getVisibility());
        // With no billing connection in the test, the purchase button stays GONE and the user
        // stays unpaid.
        assertFalse(RemoveAds.isPremiumUser(watch));
    }

    @Test
    public void backResetsTheCountSoTheNextWallpaperTapIsGatedAgain() {
        WallpaperAdapter.URL_IMAGE = "file:///android_asset/wallpapers/ocean_blue.png";
        WallpaperActivity wall = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        // wallscreen is the Set handler, called directly; with no count written it shows the gate
        // dialog.
        wall.wallscreen(null);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(wall).getNextStartedActivity();

        // Leaving the video screen by back, without watching, must not unlock the next tap.
        Robolectric.buildActivity(WatchVideoActivity.class, next).setup().get().onBackPressed();
        wall.wallscreen(null);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // An identity check, because getLatestDialog would still return the first dialog if no new
        // one appeared.
        assertTrue(again != ask && again.isShowing());
    }
}
