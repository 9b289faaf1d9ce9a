/*
 * Runs the app's main screen: a toolbar, a tabbed ViewPager whose tabs are switched on by Settings
 * flags, and ad loading for the configured network. onCreate first checks a redirect flag. When it
 * is "1", it opens a link and finishes before anything else is built. Otherwise it looks up the
 * views, asks for an in-app review, requests storage and wallpaper permissions, starts a flexible
 * update check through the Play Core update manager, and loads ads unless RemoveAds reports a
 * premium user. The update listener, the restart Snackbar and onDestroy all work through the
 * appUpdateManager that checkUpdate creates, and a back press opens an exit dialog rather than
 * closing the screen.
 */
package com.zalsabex.mapswall;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.aliendroid.alienads.AlienGDPR;
import com.aliendroid.alienads.AlienOpenAds;
import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidInitialize;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.aliendroid.alienads.AliendroidNative;
import com.aliendroid.alienads.AliendroidReward;
import com.aliendroid.alienads.interfaces.banner.OnLoadBannerAdmob;
import com.aliendroid.alienads.interfaces.natives.OnLoadSmallNativesAdmob;
import com.aliendroid.alienads.interfaces.open.OnLoadOpenAppAdmob;
import com.aliendroid.alienads.interfaces.open.OnShowOpenAppAdmob;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.zalsabex.mapswall.adapter.MainFragmentPagerAdapter;
import com.zalsabex.mapswall.config.RemoveAds;
import com.zalsabex.mapswall.config.Settings;
import com.zalsabex.mapswall.fragment.CategoryFragment;
import com.zalsabex.mapswall.fragment.MapFragment;
import com.zalsabex.mapswall.fragment.SkinFragment;
import com.zalsabex.mapswall.fragment.WallpaperFragment;

/**
 * Hosts the main screen and holds the update and review managers for the whole life of the
 * activity, so their callbacks can reach the activity's views and show dialogs on it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Holds the update-info query started in checkUpdate. It is only read there, to attach the
     * success callback.
     */
    Task<AppUpdateInfo> appUpdateInfoTask;
    AppUpdateManager appUpdateManager;

    /**
     * reviewinfo is filled from a successful review request. The callback uses manager again to
     * launch the review flow with that result.
     */
    ReviewInfo reviewinfo;
    ReviewManager manager;

    /**
     * layNatives and mainLayout hold the views of the same ids. Both are null until setupUI.
     */
    RelativeLayout layNatives, mainLayout;

    private static final String TAG = "MainActivity";
    /**
     * Passed with the flexible update flow so the flow's result can be told apart from other
     * activity results.
     */
    private static final int MY_REQUEST_CODE = 17326;

    /**
     * Built fresh in setupViewPager on each setupUI call. It holds only the fragments whose
     * Settings flags are "1".
     */
    MainFragmentPagerAdapter mainFragmentPagerAdapter;

    /**
     * Registered in checkUpdate and unregistered in onDestroy. It is called on each install state
     * change, but only DOWNLOADED acts: it shows the restart Snackbar, and states such as
     * downloading or installing are ignored.
     */
    InstallStateUpdatedListener listener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(@NonNull InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Log.d("InstallDownloded", "InstallStatus sucsses");
                notifyUser();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The return keeps every later step from running. A redirected launch therefore never
        // builds the tabs, loads ads or creates appUpdateManager.
        if (Settings.STATUS_APP.equals("1")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Settings.LINK_REDIRECT)));
            finish();
            return;
        }

        // setupUI must run before setupAds, because setupAds hands layNatives and mainLayout to the
        // ad loaders and both stay null until setupUI looks them up.
        setupUI();

        // Review, permissionRequest and checkUpdate each start work that ends later, in callbacks
        // or system dialogs. onCreate does not wait for any of them before loading ads.
        Review();
        //call runtime permission
        permissionRequest();
        checkUpdate();

        // setup method ads
        setupAds();
    }

    /**
     * Open ads are started first and do their own premium check. The GDPR step then runs for every
     * user, and only non-premium users reach the two switches. The first switch initializes the
     * network's SDK and the second loads its ad units. An unknown SELECT_ADS value matches no case
     * in either switch, so no SDK is initialized and no ad is loaded.
     */
    private void setupAds(){
        if (Settings.SWITCH_OPEN_ADS.equals("1")) {
            openAds();
        }
        // Runs before the premium check, so the consent step happens even for premium users.
        AlienGDPR.loadGdpr(this, Settings.SELECT_ADS, Settings.CHILD_DIRECT_GDPR);

        if(!RemoveAds.isPremiumUser(this)){

            // Initializes the SDK named by SELECT_ADS along with the backup network. The "-NB"
            // values initialize exactly as their base names do, and only some networks also
            // receive INITIALIZE_SDK.
            switch (Settings.SELECT_ADS) {
                case "ADMOB":
                    AliendroidInitialize.SelectAdsAdmob(this, Settings.SELECT_BACKUP_ADS, Settings.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "GOOGLE-ADS":
                    AliendroidInitialize.SelectAdsGoogleAds(this, Settings.SELECT_BACKUP_ADS, Settings.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "UNITY":
                    AliendroidInitialize.SelectAdsUnity(this, Settings.SELECT_BACKUP_ADS, Settings.INITIALIZE_SDK, Settings.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "APPLOVIN-M":
                    AliendroidInitialize.SelectAdsApplovinMax(this, Settings.SELECT_BACKUP_ADS, Settings.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "APPLOVIN-D":
                    AliendroidInitialize.SelectAdsApplovinDis(this, Settings.SELECT_BACKUP_ADS, Settings.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "FACEBOOK":
                    AliendroidInitialize.SelectAdsFAN(this, Settings.SELECT_BACKUP_ADS, Settings.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "STARTAPP":
                    AliendroidInitialize.SelectAdsStartApp(this, Settings.SELECT_BACKUP_ADS, Settings.INITIALIZE_SDK, Settings.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "MOPUB":
                    AliendroidInitialize.SelectAdsMopub(this, Settings.SELECT_BACKUP_ADS, Settings.INITIALIZE_SDK, Settings.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "IRON":
                    AliendroidInitialize.SelectAdsIron(this, Settings.SELECT_BACKUP_ADS, Settings.INITIALIZE_SDK, Settings.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "ALIEN-M":
                    AliendroidInitialize.SelectAdsAlienMediation(this, Settings.SELECT_BACKUP_ADS, Settings.INITIALIZE_SDK, Settings.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "ALIEN-V":
                    AliendroidInitialize.SelectAdsAlienView(this, Settings.SELECT_BACKUP_ADS, Settings.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "APPLOVIN-D-NB":
                    AliendroidInitialize.SelectAdsApplovinDis(this, Settings.SELECT_BACKUP_ADS, Settings.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                case "APPLOVIN-M-NB":
                    AliendroidInitialize.SelectAdsApplovinMax(this, Settings.SELECT_BACKUP_ADS, Settings.INITIALIZE_SDK_BACKUP_ADS);
                    break;
                default:
                    break;
            }

            // Loads the ad units for the same SELECT_ADS value. For example, "UNITY" puts a banner
            // in mainLayout and loads an interstitial and a reward ad. The "-NB" values load no
            // banner or native at all, only an interstitial and a reward ad.
            switch (Settings.SELECT_ADS) {
                case "ADMOB":
                    // SWITCH_BANNER_NATIVES "1" puts a banner in mainLayout. Any other value puts a
                    // small native ad in layNatives instead. Only ADMOB, APPLOVIN-M, FACEBOOK,
                    // STARTAPP and ALIEN-M offer this choice; the rest always load a banner.
                    if (Settings.SWITCH_BANNER_NATIVES.equals("1")) {
                        AliendroidBanner.SmallBannerAdmob(this, mainLayout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER, Settings.HIGH_PAYING_KEYWORD1, Settings.HIGH_PAYING_KEYWORD2, Settings.HIGH_PAYING_KEYWORD3, Settings.HIGH_PAYING_KEYWORD4, Settings.HIGH_PAYING_KEYWORD5);

                        // The callbacks only log. They are stored in a static field of
                        // AliendroidBanner, so any later assignment to that field replaces this
                        // one.
                        AliendroidBanner.onLoadBannerAdmob = new OnLoadBannerAdmob() {
                            @Override
                            public void onAdFailedToLoad(String error) {
                                Log.e(TAG, "banner error" + error);
                            }

                            @Override
                            public void onAdLoaded() {
                                Log.e(TAG, "banner Loaded");
                            }

                            @Override
                            public void onAdClosed() {

                            }

                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdClicked() {

                            }
                        };
                    } else {
                        AliendroidNative.SmallNativeAdmob(this, layNatives, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_NATIVES, Settings.BACKUP_ADS_NATIVES, Settings.HIGH_PAYING_KEYWORD1, Settings.HIGH_PAYING_KEYWORD2, Settings.HIGH_PAYING_KEYWORD3, Settings.HIGH_PAYING_KEYWORD4, Settings.HIGH_PAYING_KEYWORD5);

                        // Like the banner listener, this is a static field on AliendroidNative and
                        // only logs the outcome.
                        AliendroidNative.onLoadSmallNativesAdmob = new OnLoadSmallNativesAdmob() {
                            @Override
                            public void onAdFailedToLoad(String error) {
                                Log.e(TAG, "Native Error: " + error);
                            }

                            @Override
                            public void onNativeAdLoaded() {
                                Log.e(TAG, "Native Loaded");
                            }
                        };
                    }
                    // The interstitial and reward ads load whichever of banner or native was
                    // chosen above.
                    AliendroidIntertitial.LoadIntertitialAdmob(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, Settings.HIGH_PAYING_KEYWORD1, Settings.HIGH_PAYING_KEYWORD2, Settings.HIGH_PAYING_KEYWORD3, Settings.HIGH_PAYING_KEYWORD4, Settings.HIGH_PAYING_KEYWORD5);
                    AliendroidReward.LoadRewardAdmob(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "GOOGLE-ADS":
                    AliendroidBanner.SmallBannerGoogleAds(this, mainLayout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);
                    AliendroidIntertitial.LoadIntertitialGoogleAds(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL);
                    AliendroidReward.LoadRewardGoogleAds(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "UNITY":
                    AliendroidBanner.SmallBannerUnity(this, mainLayout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);
                    AliendroidIntertitial.LoadIntertitialUnity(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL);
                    AliendroidReward.LoadRewardUnity(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "APPLOVIN-M":
                    if (Settings.SWITCH_BANNER_NATIVES.equals("1")) {
                        AliendroidBanner.SmallBannerApplovinMax(this, mainLayout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);
                    } else {
                        AliendroidNative.SmallNativeMax(this, layNatives, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_NATIVES, Settings.BACKUP_ADS_NATIVES);
                    }
                    AliendroidIntertitial.LoadIntertitialApplovinMax(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL);
                    AliendroidReward.LoadRewardApplovinMax(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "APPLOVIN-D":
                    AliendroidBanner.SmallBannerApplovinDis(this, mainLayout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);
                    AliendroidIntertitial.LoadIntertitialApplovinDis(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL);
                    AliendroidReward.LoadRewardApplovinDis(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "FACEBOOK":
                    if (Settings.SWITCH_BANNER_NATIVES.equals("1")) {
                        AliendroidBanner.SmallBannerFAN(this, mainLayout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);
                    } else {
                        AliendroidNative.SmallNativeFan(this, layNatives, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_NATIVES, Settings.BACKUP_ADS_NATIVES);
                    }
                    AliendroidIntertitial.LoadIntertitialFAN(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL);
                    // FACEBOOK loads its reward ad through the AppLovin MAX loader, not through a
                    // FAN reward call.
                    AliendroidReward.LoadRewardApplovinMax(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "STARTAPP":
                    if (Settings.SWITCH_BANNER_NATIVES.equals("1")) {
                        AliendroidBanner.SmallBannerStartApp(this, mainLayout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);
                    } else {
                        AliendroidNative.SmallNativeStartApp(this, layNatives, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_NATIVES, Settings.BACKUP_ADS_NATIVES);
                    }
                    AliendroidIntertitial.LoadIntertitialStartApp(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL);
                    AliendroidReward.LoadRewardStartApp(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "MOPUB":
                    // MOPUB puts its banner in layNatives rather than mainLayout, and loads no
                    // reward ad.
                    AliendroidBanner.SmallBannerMopub(this, layNatives, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);
                    AliendroidIntertitial.LoadIntertitialMopub(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL);
                    break;
                case "IRON":
                    AliendroidBanner.SmallBannerIron(this, mainLayout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);
                    AliendroidIntertitial.LoadIntertitialIron(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL);
                    AliendroidReward.LoadRewardIron(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "ALIEN-M":
                    if (Settings.SWITCH_BANNER_NATIVES.equals("1")) {
                        AliendroidBanner.SmallBannerAlienMediation(this, mainLayout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);
                    } else {
                        AliendroidNative.SmallNativeAlien(this, layNatives, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_NATIVES, Settings.BACKUP_ADS_NATIVES);
                    }
                    AliendroidIntertitial.LoadIntertitialAlienMediation(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL);
                    AliendroidReward.LoadRewardAlienMediation(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "ALIEN-V":
                    AliendroidBanner.SmallBannerAlienView(this, mainLayout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);
                    AliendroidIntertitial.LoadIntertitialAlienView(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL);
                    AliendroidReward.LoadRewardAlienView(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                // No banner or native call for these values; the switch above gave them the same
                // SDK initialization as their base names.
                case "APPLOVIN-M-NB":
                    AliendroidIntertitial.LoadIntertitialApplovinMax(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL);
                    AliendroidReward.LoadRewardApplovinMax(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "APPLOVIN-D-NB":
                    AliendroidIntertitial.LoadIntertitialApplovinDis(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL);
                    AliendroidReward.LoadRewardApplovinDis(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
            }

        }
    }

    /**
     * setupViewPager must run before setupWithViewPager, so the pager already has its adapter when
     * the tabs are built from it. The toolbar becomes the support action bar before any fragment
     * is shown.
     */
    private void setupUI(){
        layNatives = findViewById(R.id.layNatives);
        mainLayout = findViewById(R.id.mainLayout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewPager mViewPager = findViewById(R.id.viewPager);
        setupViewPager(mViewPager);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Asks only for permissions not yet granted, using two separate requests with codes 123 and
     * 124. If both are missing, two requests are issued back to back.
     */
    private void permissionRequest() {
        // permission storage
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{(Manifest.permission.WRITE_EXTERNAL_STORAGE)}, 123);
        }
        // permission wallpaper
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SET_WALLPAPER) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{(Manifest.permission.SET_WALLPAPER)}, 124);
        }
    }

    /**
     * The listener is registered before the info query, so a download finishing later still
     * reaches notifyUser. In the success callback, an available update that allows FLEXIBLE goes
     * to requestUpdate. An update already in progress goes straight to notifyUser. Any other
     * availability, or a failed query, does nothing.
     */
    private void checkUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);
        appUpdateManager.registerListener(listener);
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                Log.d("appUpdateInfo :", "packageName :" + appUpdateInfo.packageName() + ", availableVersionCode :" + appUpdateInfo.availableVersionCode() + ", updateAvailability :" + appUpdateInfo.updateAvailability() + ", installStatus :" + appUpdateInfo.installStatus());

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {

                    requestUpdate(appUpdateInfo);
                    Log.d("UpdateAvailable", "update is there ");

                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    Log.d("Update", "3");
                    notifyUser();
                }

            }
        });
    }

    /**
     * Starts the flexible flow with the activity as host. resume() then checks the install status
     * once more, so an update that is already downloaded gets its Snackbar at once. A
     * SendIntentException is only printed, and resume() is skipped.
     */
    private void requestUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, MainActivity.this, MY_REQUEST_CODE);
            resume();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The Snackbar is attached to R.id.root and is indefinite, so it stays until the user acts.
     * RESTART calls completeUpdate, which installs the downloaded update and restarts the app.
     */
    private void notifyUser() {
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.root), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * A one-shot status query, called from requestUpdate and not from onResume. It shows the
     * Snackbar only if the install status is already DOWNLOADED.
     */
    private void resume() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    notifyUser();
                }
            }
        });
    }

    /**
     * Requests review info and, on success, launches the review flow on this activity. The failure
     * and completion listeners on the launch task are empty, so its outcome is ignored. If the
     * request itself fails, the completion callback skips the launch and the failure listener
     * shows a short toast.
     */
    private void Review() {
        manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    reviewinfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewinfo);
                    flow.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    }).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                        }
                    });
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(MainActivity.this, "In-App Request Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * super is not called, so back never closes the activity directly; only the dialog's Yes does.
     */
    @Override
    public void onBackPressed() {
        exitapp();
    }

    /**
     * Builds a cancelable dialog, so tapping outside or pressing back dismisses it like No. Yes
     * finishes the activity and ends the process, and Rate opens the store page in a viewer while
     * the dialog closes.
     */
    private void exitapp() {
        // exit app
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setCancelable(true);
        alertBuilder.setIcon(R.mipmap.ic_launcher);
        alertBuilder.setTitle("Exit App");
        alertBuilder.setMessage("Are you sure you want to leave the application?");
        alertBuilder.setInverseBackgroundForced(true);
        alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                System.exit(0);
            }
        });
        alertBuilder.setNeutralButton("Rate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
            }
        });
        alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertBuilder.create().show();
    }

    /**
     * Only delegates. The update status is not re-checked here, despite the private resume()
     * method's name.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the install listener so the update manager stops calling into a destroyed
        // activity.
        super.onDestroy();
        // appUpdateManager stays null when the redirect finished the activity before checkUpdate.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(listener);
        }
    }

    // Method - setup View Pager
    private void setupViewPager(ViewPager viewPager) {

        mainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager());

        if (Settings.ON_OFF_SKIN.equals("1")) {
            mainFragmentPagerAdapter.addFragment(new SkinFragment(), getString(R.string.skin));
        }

        if (Settings.ON_OFF_MAPS.equals("1")) {
            mainFragmentPagerAdapter.addFragment(new MapFragment(), getString(R.string.map));
        }

        if (Settings.ON_OFF_WALL.equals("1")) {
            mainFragmentPagerAdapter.addFragment(new WallpaperFragment(), getString(R.string.Wallpaper));
        }

        if (Settings.ON_OFF_MOREAPP.equals("1")) {
            mainFragmentPagerAdapter.addFragment(new CategoryFragment(), getString(R.string.fav));
        }


        viewPager.setAdapter(mainFragmentPagerAdapter);
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }


    // launch open ads
    private void openAds() {
        if(!RemoveAds.isPremiumUser(this)){
            if (Settings.SWITCH_OPEN_ADS.equals("1")) {
                Log.e(TAG, Settings.ADMOB_OPENADS);
                AlienOpenAds.LoadOpenAds(Settings.ADMOB_OPENADS, true);
                AlienOpenAds.onLoadOpenAppAdmob = new OnLoadOpenAppAdmob() {
                    @Override
                    public void onAdFailedToLoad() {
                        // Clears LOADADS when loading fails, the same as after any show outcome
                        // below.
                        AlienOpenAds.LOADADS = false;
                        Log.e(TAG, "onAdFailedToLoad: ");
                    }

                    @Override
                    public void onAdLoaded() {

                        // Replaces any earlier show callbacks, since onShowOpenAppAdmob is a
                        // static field of AlienOpenAds.
                        AlienOpenAds.onShowOpenAppAdmob = new OnShowOpenAppAdmob() {
                            @Override
                            public void onAdFailedToShowFullScreenContent() {
                                AlienOpenAds.LOADADS = false;
                                Log.e(TAG, "onAdFailedToShowFullScreenContent: ");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                AlienOpenAds.LOADADS = false;
                                Log.e(TAG, "onAdShowedFullScreenContent: ");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AlienOpenAds.LOADADS = false;
                                Log.e(TAG, "onAdDismissedFullScreenContent: ");
                            }
                        };
                    }
                };
            } else {
                Log.e(TAG, "openAds: ");
            }
        }

    }


}
