/*
 * Drives MainActivity under Robolectric and checks from outside how config.Settings switches, the
 * premium flag and granted permissions shape startup: which tabs appear, whether the app redirects
 * away, which ad calls reach the log that TestState.adCalls reads, and which permission is asked
 * for. Each test starts from TestState.reset so that Settings fields changed by one test do not
 * leak into the next. setUp then fixes the ad unit ids so that expected log entries such as
 * "SmallBannerAdmob banner-1" can be spelled out. Later tests cover the update snackbar, the
 * back-press exit dialog and the more-apps list.
 */
package com.zalsabex.mapswall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.zalsabex.mapswall.config.RemoveAds;
import com.zalsabex.mapswall.config.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Must come before the assignments below, because reset writes every public Settings field
        // back to the value captured when TestState was first loaded and would overwrite these
        // ids.
        TestState.reset();
        Settings.MAIN_ADS_BANNER = "banner-1";
        Settings.MAIN_ADS_NATIVES = "native-1";
        Settings.MAIN_ADS_INTERTITIAL = "inter-1";
        Settings.MAIN_ADS_REWARDS = "reward-1";
        Settings.ADMOB_OPENADS = "open-1";
        // Both permissions are granted by default so startup does not stop at a request; the
        // permission test denies them again itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER);
    }

    @Test
    public void tabsFollowTheOnOffSwitches() {
        // With "0" in both switches only two tabs are expected, Skins then Wallpapers, so these
        // two switches remove the maps and more-apps tabs.
        Settings.ON_OFF_MAPS = "0";
        Settings.ON_OFF_MOREAPP = "0";
        TabLayout tabs = TestState.startMain().findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Skins", tabs.getTabAt(0).getText().toString());
        assertEquals("Wallpapers", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void statusAppOneOpensTheRedirectLinkAndFinishes() {
        // STATUS_APP "1" is expected to open LINK_REDIRECT with ACTION_VIEW and finish before any
        // ad work, which is why the ad log must stay empty.
        Settings.STATUS_APP = "1";
        Settings.LINK_REDIRECT = "https://example.org/new-app";
        MainActivity main = TestState.startMain();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Settings.LINK_REDIRECT, next.getDataString());
        assertTrue(main.isFinishing());
        // The log itself is the failure message, so a broken run shows which calls slipped
        // through.
        assertTrue(TestState.adCalls().toString(), TestState.adCalls().isEmpty());
    }

    @Test
    public void nonPremiumUserGetsTheSelectedNetworksAds() {
        TestState.startMain();
        List<String> calls = TestState.adCalls();
        // Each entry is the method name, a space and the unit id, so "SelectAdsAdmob " ends in a
        // space for its empty id; containsAll leaves order and extra calls unchecked.
        assertTrue(calls.toString(), calls.containsAll(List.of("loadGdpr ADMOB", "SelectAdsAdmob ",
                "SmallBannerAdmob banner-1", "LoadIntertitialAdmob inter-1", "LoadRewardAdmob reward-1",
                "LoadOpenAds open-1")));
        // The default banner/native switch picks the banner, so the small native must be absent.
        assertFalse(calls.contains("SmallNativeAdmob native-1"));
    }

    @Test
    public void switchesChooseSmallNativeAndNoOpenAd() {
        // "0" in SWITCH_BANNER_NATIVES swaps the banner for a small native, and "0" in
        // SWITCH_OPEN_ADS drops the open ad.
        Settings.SWITCH_BANNER_NATIVES = "0";
        Settings.SWITCH_OPEN_ADS = "0";
        TestState.startMain();
        List<String> calls = TestState.adCalls();
        assertTrue(calls.toString(), calls.contains("SmallNativeAdmob native-1"));
        assertFalse(calls.contains("SmallBannerAdmob banner-1"));
        assertFalse(calls.contains("LoadOpenAds open-1"));
    }

    @Test
    public void unknownNetworkLoadsNothing() {
        Settings.SELECT_ADS = "admob";
        TestState.startMain();
        // Lower-case "admob" matches no network: only the open ad load and the consent call
        // carrying the raw value remain, and equals also pins this exact order.
        assertEquals(List.of("LoadOpenAds open-1", "loadGdpr admob"), TestState.adCalls());
    }

    @Test
    public void premiumUserLoadsNoAds() {
        // The flag is stored through RemoveAds before the activity starts, and only the consent
        // call is still expected.
        RemoveAds.setPremiumUser(RuntimeEnvironment.getApplication(), true);
        TestState.startMain();
        assertEquals(List.of("loadGdpr ADMOB"), TestState.adCalls());
    }

    @Test
    public void permissionsAreRequestedWithTheirOwnCodes() {
        // With both denied, the last request seen carries SET_WALLPAPER and code 124.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER);
        ShadowActivity.PermissionsRequest last = shadowOf(TestState.startMain()).getLastRequestedPermission();
        assertEquals(124, last.requestCode);
        assertEquals(Manifest.permission.SET_WALLPAPER, last.requestedPermissions[0]);

        // Once SET_WALLPAPER is granted, a fresh start's last request is storage with code 123, so
        // each permission has its own request code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SET_WALLPAPER);
        last = shadowOf(TestState.startMain()).getLastRequestedPermission();
        assertEquals(123, last.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, last.requestedPermissions[0]);
    }

    @Test
    public void downloadedUpdateShowsRestartSnackbar() {
        MainActivity main = TestState.startMain();
        // A DOWNLOADING state at 10 of 100 bytes must not show the snackbar; idle runs posted
        // main-looper work before the check.
        main.listener.onStateUpdate(InstallState.a(InstallStatus.DOWNLOADING, 10, 100, 0, main.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, TestState.findText(main.getWindow().getDecorView(), "RESTART"));

        // Only DOWNLOADED is expected to bring up the message with its RESTART action.
        main.listener.onStateUpdate(InstallState.a(InstallStatus.DOWNLOADED, 100, 100, 0, main.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(TestState.findText(main.getWindow().getDecorView(), "An update has just been downloaded."));
        assertNotNull(TestState.findText(main.getWindow().getDecorView(), "RESTART"));
    }

    @Test
    public void backShowsExitDialogWhoseRateOpensStoreAndNoCloses() {
        MainActivity main = TestState.startMain();
        // Back is expected to show a dialog instead of finishing at once.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());

        // The neutral button is the rate action and must open a Play Store details link.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().startsWith("https://play.google.com/store/apps/details"));

        // A second back press builds a new dialog; its negative button dismisses it and leaves the
        // activity running.
        main.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void moreAppsTabListsAppsAndATapOpensTheLink() {
        MainActivity main = TestState.startMain();
        // The more-apps tab sits at index 3 and is expected to list two apps.
        ListView apps = (ListView) TestState.tab(main, 3);
        assertEquals(2, apps.getAdapter().getCount());
        // A null view is passed, so the expected link depends only on position 1, the second app.
        apps.performItemClick(null, 1, 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.blockbuilder", open.getDataString());
    }
}
