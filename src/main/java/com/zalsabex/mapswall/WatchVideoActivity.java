/*
 * Lets the user either buy the one-time ad-free product through Google Play Billing or watch a
 * rewarded ad, then returns to the caller. onCreate reads the "tipe" and "pos" extras, builds a
 * billing client whose purchase listener feeds verifyPayment, connects it and preloads a reward
 * ad. A successful connection runs getProducts, which reveals btn_premium and binds it to
 * launchPurchaseFlow. Once a completed purchase is acknowledged, the user is stored as premium
 * through RemoveAds and SplashActivity restarts. watchVideo ends the screen with a result: premium
 * users get code 1 with tipe and pos echoed back, and others get RESULT_OK carrying the
 * unlockreward flag.
 */
package com.zalsabex.mapswall;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.aliendroid.alienads.AliendroidReward;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.zalsabex.mapswall.config.RemoveAds;
import com.zalsabex.mapswall.config.RewardConfig;
import com.zalsabex.mapswall.config.Settings;

import java.util.ArrayList;
import java.util.List;

public class WatchVideoActivity extends AppCompatActivity {

    /**
     * Play product id that getProducts requests and then matches against each returned SkuDetails.
     */
    static final String PRODUCT_SKU = "remove_ads_id";
    Button btn_premium, btn_watchVideo;
    BillingClient billingClient;
    LinearLayout wv;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * Taken from the launching intent and sent back unchanged only on the premium path of
     * watchVideo.
     */
    String tipe;
    /**
     * Defaults to 0 when the "pos" extra is absent.
     */
    int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_ads);

        // Without an intent, tipe becomes the empty string and pos becomes 0, so watchVideo can
        // still echo both.
        if (getIntent() != null) {
            tipe = getIntent().getStringExtra("tipe");
            pos = getIntent().getIntExtra("pos", 0);
        } else {
            tipe = "";
            pos = 0;
        }

        btn_premium = findViewById(R.id.btn_premium);
        btn_watchVideo = findViewById(R.id.btn_watchVideo);
        wv = findViewById(R.id.wv);

        // The "premium" extra only hides the wv panel; watchVideo separately checks
        // RemoveAds.isPremiumUser.
        boolean isPremium = getIntent().getBooleanExtra("premium", false);
        if (isPremium) {
            wv.setVisibility(View.GONE);
        }

        btn_watchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watchVideo();
            }
        });

        // Purchase updates listener: only an OK response with a non-null list is handled, and each
        // purchase goes to verifyPayment. Cancelled or failed flows change nothing.
        // enablePendingPurchases lets pending purchases arrive; verifyPayment ignores them because
        // their state is not PURCHASED.
        billingClient = BillingClient.newBuilder(getApplicationContext()).setListener((billingResult, list) -> {
            if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK && list != null){
                for (Purchase purchase : list){
                    verifyPayment(purchase);
                }
            }
        }).enablePendingPurchases().build();

        // billingClient must exist before connecting. The reward ad is preloaded here so it can be
        // ready by the time btn_watchVideo is tapped.
        connectGooglePlayBilling();
        loadReward();
    }

    /**
     * Does nothing when AliendroidReward.unlockreward is already true. Otherwise it calls the
     * loader for the network named in Settings.SELECT_ADS, passing the backup network and the main
     * and backup unit ids. A value matching no case loads nothing.
     */
    void loadReward() {

        if (!AliendroidReward.unlockreward) {
            switch (Settings.SELECT_ADS) {
                case "ADMOB":
                    AliendroidReward.LoadRewardAdmob(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "ALIEN-M":
                    AliendroidReward.LoadRewardAlienMediation(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "ALIEN-V":
                    AliendroidReward.LoadRewardAlienView(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "UNITY":
                    AliendroidReward.LoadRewardUnity(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "IRON":
                    AliendroidReward.LoadRewardIron(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "GOOGLE-ADS":
                    AliendroidReward.LoadRewardGoogleAds(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "APPLOVIN-D":
                case "APPLOVIN-D-NB":
                    AliendroidReward.LoadRewardApplovinDis(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "APPLOVIN-M":
                case "APPLOVIN-M-NB":
                    AliendroidReward.LoadRewardApplovinMax(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "FACEBOOK":
                    AliendroidIntertitial.LoadIntertitialFAN(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL);
                    break;
                case "STARTAPP":
                    AliendroidReward.LoadRewardStartApp(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
            }
        }

    }

    /**
     * Connects asynchronously. A disconnect calls this method again to restart the connection.
     * Only an OK setup result goes on to getProducts; any other code leaves btn_premium as the
     * layout set it.
     */
    void connectGooglePlayBilling(){
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                connectGooglePlayBilling();
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK){
                    Log.d("RemovedAd","Connected 0");
                    getProducts();
                }
            }
        });
    }

    /**
     * Requests details for the single INAPP SKU. For each returned entry, a matching id shows
     * btn_premium and binds it to that entry's purchase flow, and a different id hides the button.
     * A failed query or a null list changes nothing.
     */
    void getProducts(){
        List<String> idList = new ArrayList<>();
        idList.add(PRODUCT_SKU);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(idList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK && skuDetailsList!=null){
                    Log.d("remove",""+skuDetailsList);
                    for (SkuDetails skuDetails : skuDetailsList){
                        if (skuDetails.getSku().equals(PRODUCT_SKU)){
                            btn_premium.setVisibility(View.VISIBLE);
                            btn_premium.setOnClickListener(v -> launchPurchaseFlow(skuDetails));
                        }
                        else {
                            btn_premium.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the Play purchase screen. The outcome is not returned here; it reaches the listener
     * set up in onCreate.
     */
    void launchPurchaseFlow(SkuDetails skuDetails){
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    /**
     * Acts only on purchases that are PURCHASED and not yet acknowledged, so pending or
     * already-acknowledged purchases change nothing. Play Billing refunds purchases left
     * unacknowledged, so premium is granted only after the acknowledge call returns OK. The user
     * is then marked premium, and SplashActivity restarts while this screen finishes.
     */
    void verifyPayment(Purchase purchase){
        if (purchase.getPurchaseState()==Purchase.PurchaseState.PURCHASED){
            if (!purchase.isAcknowledged()){
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(params, billingResult -> {
                    if (billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK){
                        RemoveAds.setPremiumUser(WatchVideoActivity.this,true);
                        startActivity(new Intent(WatchVideoActivity.this,SplashActivity.class));
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Default back handling finishes the activity, then RewardConfig.resetState runs with this
     * activity as context.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RewardConfig.resetState(WatchVideoActivity.this);
    }

    void watchVideo() {

        // Premium users skip the ad entirely and return at once.
        if (RemoveAds.isPremiumUser(this)) {
            Intent intent = new Intent();
            intent.putExtra("tipe",tipe);
            intent.putExtra("pos",pos);
            // Result code 1 differs from RESULT_OK (-1) used below, so the caller can tell the
            // premium path from the ad path.
            setResult(1,intent);
            finish();
            return;
        }

            // Calls the show method for the configured network with the same backup and unit-id
            // arguments used when loading. A value matching no case shows nothing.
            switch (Settings.SELECT_ADS) {
                case "ADMOB":
                    AliendroidReward.ShowRewardAdmob(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "ALIEN-M":
                    AliendroidReward.ShowRewardAlienMediation(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "ALIEN-V":
                    AliendroidReward.ShowRewardAlienView(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "UNITY":
                    AliendroidReward.ShowRewardUnity(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "IRON":
                    AliendroidReward.ShowRewardIron(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "GOOGLE-ADS":
                    AliendroidReward.ShowRewardGoogleAds(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "APPLOVIN-D":
                case "APPLOVIN-D-NB":
                    AliendroidReward.ShowRewardApplovinDis(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "FACEBOOK":
                case "APPLOVIN-M":
                case "APPLOVIN-M-NB":
                    AliendroidReward.ShowRewardApplovinMax(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
                case "STARTAPP":
                    AliendroidReward.ShowRewardStartApp(this, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_REWARDS, Settings.BACKUP_ADS_REWARDS);
                    break;
            }

            // The result is built as soon as the show call returns, so "result" holds whatever
            // unlockreward is at that moment, and the activity finishes straight after.
            Intent intent = new Intent();
            intent.putExtra("result",AliendroidReward.unlockreward);
            setResult(RESULT_OK,intent);
            finish();

    }

    void saveState() {
        preferences = getSharedPreferences("jeda_reward", MODE_PRIVATE);
        editor = preferences.edit();
        editor.putInt("jeda", getState() + 1);
        editor.apply();
    }

    int getState() {
        return preferences.getInt("jeda", 0);
    }

}
