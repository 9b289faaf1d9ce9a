/*
 * Shows one chosen wallpaper image and lets the user apply it to the home and lock screens, either
 * scaled or as loaded, or save it as a JPEG in a public folder. The image URL and title come from
 * static fields on WallpaperAdapter, and Glide loads the image into imgwall, whose drawable the
 * later actions read. Wallpaper actions pass a tap counter kept in SharedPreferences: a tap whose
 * stored count is a multiple of Settings.JEDA_REWARD instead offers a dialog that starts
 * WatchVideoActivity. When a reward comes back, onActivityResult frees taps until onCreate runs
 * again. Premium users skip the counter and see no ads; others get a banner on create and an
 * interstitial after setting or saving, chosen by the network name in Settings.SELECT_ADS.
 */
package com.zalsabex.mapswall;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.aliendroid.alienads.AliendroidReward;
import com.bumptech.glide.Glide;
import com.zalsabex.mapswall.adapter.WallpaperAdapter;
import com.zalsabex.mapswall.config.RemoveAds;
import com.zalsabex.mapswall.config.Settings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Activity for one wallpaper; dir and rewardUnlocked are static, so they belong to the class, and
 * each new instance resets the reward flag and recomputes the folder in onCreate.
 */
public class WallpaperActivity extends AppCompatActivity {
    public static FrameLayout mainLayout;
    ImageView imgwall;
    /**
     * Set to this at the start of onCreate; anonymous listeners use it as the Context for the
     * Intent, and the premium checks read it.
     */
    Activity activity;
    TextView txt_title;
    ProgressDialog progressDialog;
    /**
     * Set only from the reward dialog in onActivityResult; while true, wallscreen and originalsize
     * skip the tap-count gate. onCreate clears it, so an unlock lasts until the activity is
     * created again, which includes a recreation after a configuration change.
     */
    private static boolean rewardUnlocked;
    public static int CURR_JEDA;
    /**
     * Reassigned on every getState and saveState call; both open the same preferences file, which
     * is what lets one read the count the other writes.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        activity = this;
        // Cleared on each creation so a reward granted to an earlier instance does not carry over,
        // even though the field is static.
        rewardUnlocked = false;

        // requestPermissions only starts the system prompt and returns at once, so the rest of
        // onCreate runs whether or not access is granted; 123 is the request code of this prompt.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        }

        // API 30 is Android 11; from there the folder is the public Documents directory plus
        // /Test, below it a folder named after the app_name string at the storage root.
        // downloadwall saves into this static dir, so it depends on onCreate having set it.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    + "/Test");
        } else {
            dir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }

        if (!dir.exists()) {
            // The mkdirs result is not checked; if the folder cannot be made yet, for example before
            // the storage permission is granted, downloadwall makes it again before saving.
            dir.mkdirs();
        }
        imgwall = findViewById(R.id.imgwall);

        txt_title = findViewById(R.id.toolbarTextView);
        // The title here and the URL Glide loads are read from WallpaperAdapter's static fields,
        // so they show whatever was stored there before this activity opened.
        txt_title.setText(WallpaperAdapter.NAME_IMAGE);


        // Separate prompt with request code 124; like the one above, it does not hold back the
        // rest of onCreate.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.SET_WALLPAPER) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.SET_WALLPAPER}, 124);
        }
        // Loads asynchronously; until it finishes, the ImageView may hold no bitmap for the
        // wallpaper and download actions. asBitmap keeps an animated image to a BitmapDrawable.
        Glide.with(this)
                .asBitmap()
                .load(WallpaperAdapter.URL_IMAGE)
                .centerCrop()
                .into(imgwall);


        //Banner//
        RelativeLayout layout = findViewById(R.id.layAds);
        // Only non-premium users get a banner. The switch has no default and no -NB labels, so any
        // other value of Settings.SELECT_ADS, including the -NB names that the interstitial
        // switches handle, leaves layAds empty.
        if (!RemoveAds.isPremiumUser(activity)) {
            switch (Settings.SELECT_ADS) {

                case "ADMOB":
                    // The first case is the only banner call that also takes the five keyword
                    // settings; every other case passes the same layout, backup network and two
                    // banner unit settings.
                    AliendroidBanner.SmallBannerAdmob(this, layout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER,
                            Settings.HIGH_PAYING_KEYWORD1, Settings.HIGH_PAYING_KEYWORD2, Settings.HIGH_PAYING_KEYWORD3, Settings.HIGH_PAYING_KEYWORD4,
                            Settings.HIGH_PAYING_KEYWORD5);
                    break;

                case "IRON":
                    AliendroidBanner.SmallBannerIron(this, layout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);
                    break;

                case "UNITY":
                    AliendroidBanner.SmallBannerUnity(this, layout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);

                    break;
                case "APPLOVIN-M":
                    AliendroidBanner.SmallBannerApplovinMax(this, layout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);

                    break;
                case "APPLOVIN-D":
                    AliendroidBanner.SmallBannerApplovinDis(this, layout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);

                    break;
                case "FACEBOOK":
                    AliendroidBanner.SmallBannerFAN(this, layout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);

                    break;
                case "MOPUB":
                    AliendroidBanner.SmallBannerMopub(this, layout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);

                    break;
                case "STARTAPP":
                    AliendroidBanner.SmallBannerStartApp(this, layout, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_BANNER, Settings.BACKUP_ADS_BANNER);

                    break;
            }
        }
    }


    /**
     * Click handler for the scaled wallpaper action: after a three second progress dialog it hands
     * the image to setWallpaper, or it shows the reward offer when the tap is gated.
     */
    public void wallscreen(View view) {
        // A tap is free when the user is premium, a granted reward has set rewardUnlocked, or the
        // stored tap count is not a multiple of Settings.JEDA_REWARD. With JEDA_REWARD = 3 the
        // counts 0, 3, 6 show the reward dialog and 1, 2, 4, 5 go through, so the very first tap
        // is gated. JEDA_REWARD must not be zero, since int modulo by zero throws
        // ArithmeticException.
        if (RemoveAds.isPremiumUser(activity)
                || rewardUnlocked || getState() % Settings.JEDA_REWARD != 0) {
            // The dialog only covers the fixed wait below; it is kept in a field so that onFinish
            // can dismiss it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading Progress...");
            progressDialog.show();


            // Waits three seconds with an empty onTick, then does the work in onFinish, on the
            // thread that started the timer.
            new CountDownTimer(3000, 1000) {

                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // The ImageView holds no BitmapDrawable while Glide has not finished loading.
                    if (imgwall.getDrawable() instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) imgwall.getDrawable()).getBitmap();
                        // Calls this class's override of setWallpaper, which scales the bitmap and
                        // sets it on the home screen and then the lock screen.
                        setWallpaper(bitmap);
                    } else {
                        Toast.makeText(WallpaperActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after the result toast is queued, whether the wallpaper was set or
                    // the error toast was shown.
                    progressDialog.dismiss();
                }
            }.start();
        } else {
            // Offer for a gated tap; setCancelable(false) stops back presses and outside touches
            // from closing it, and its only button starts WatchVideoActivity with request code 1,
            // which onActivityResult matches.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.premium_title_dialog));
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.premium_message_dialog));
            builder.setPositiveButton(getString(R.string.premium_button_watch), new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            startActivityForResult(new Intent(activity, WatchVideoActivity.class), 1);
                        }
                    });
            builder.show();
        }
        // Runs in both branches, after the gate has read the count, so premium, unlocked and gated
        // taps all advance it. Example with JEDA_REWARD = 3 and 2 stored: 2 % 3 is 2, so the tap
        // goes through and 3 is stored; the next tap reads 3, 3 % 3 is 0, so the offer shows and 4
        // is stored, and the tap after that is free again.
        saveState();
    }


    /**
     * Overrides the Context method of the same name, so calls from this class land here. Scales
     * the bitmap to the desired minimum wallpaper size and sets it on the home screen, then on the
     * lock screen; each target has its own try, so a failure on one still lets the other run.
     * Below API 24 neither setBitmap call runs and no toast appears.
     */
    @Override
    public void setWallpaper(Bitmap bitmap) {
        int width = getWallpaperDesiredMinimumWidth();
        int height = getWallpaperDesiredMinimumHeight();
        try {
            WallpaperManager manager = WallpaperManager.getInstance(this);
            // Height is passed before width to match getResizedBitmap's parameter order.
            Bitmap resizedBitmap = getResizedBitmap(bitmap, height, width);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setBitmap(resizedBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                Toast.makeText(this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();

                // The interstitial is reached only when the home screen was set without an
                // exception, on API 24 and above.
                if (!RemoveAds.isPremiumUser(activity)) {
                    // No default case, so an unmatched Settings.SELECT_ADS shows nothing; each
                    // -M-NB and -D-NB name falls through to the same call as its plain name, and
                    // only the first case adds the keyword settings.
                    switch (Settings.SELECT_ADS) {

                        case "ADMOB":
                            AliendroidIntertitial.ShowIntertitialAdmob(this, Settings.SELECT_BACKUP_ADS,
                                    Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL,
                                    0,
                                    Settings.HIGH_PAYING_KEYWORD1, Settings.HIGH_PAYING_KEYWORD2, Settings.HIGH_PAYING_KEYWORD3,
                                    Settings.HIGH_PAYING_KEYWORD4, Settings.HIGH_PAYING_KEYWORD5);

                            break;

                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron(this, Settings.SELECT_BACKUP_ADS,
                                    Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                            break;

                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity(this, Settings.SELECT_BACKUP_ADS,
                                    Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                            break;
                        case "APPLOVIN-M":
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax(this, Settings.SELECT_BACKUP_ADS,
                                    Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                            break;
                        case "APPLOVIN-D":
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis(this, Settings.SELECT_BACKUP_ADS,
                                    Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub(this, Settings.SELECT_BACKUP_ADS,
                                    Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN(this, Settings.SELECT_BACKUP_ADS,
                                    Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp(this, Settings.SELECT_BACKUP_ADS,
                                    Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                            break;
                    }
                }

            }
        } catch (IOException e) {
            Toast.makeText(this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
        // Resizes again from the original bitmap, because the scaled copy above is scoped to its
        // block; the lock screen gets an image of the same size.
        try {
            WallpaperManager manager = WallpaperManager.getInstance(this);
            Bitmap resizedBitmap = getResizedBitmap(bitmap, height, width);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setBitmap(resizedBitmap, null, true, WallpaperManager.FLAG_LOCK);
                Toast.makeText(this, "Wallpaper set Lock Screen", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Toast.makeText(this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept: a 1000 x 2000 bitmap with
     * newWidth 1440 and newHeight 2560 gets scaleWidth 1.44 and scaleHeight 1.28 and comes out
     * 1440 x 2560, stretched more across than down. The false filter flag samples without
     * smoothing.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
    }

    /**
     * Click handler for applying the image without scaling; it uses the same gate, wait, reward
     * offer and counter update as wallscreen, but its work is setOriginalWallpaper.
     */
    public void originalsize(View view) {

        if (RemoveAds.isPremiumUser(activity)
                || rewardUnlocked || getState() % Settings.JEDA_REWARD != 0) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading Progress...");
            progressDialog.show();


            new CountDownTimer(3000, 1000) {

                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    setOriginalWallpaper();
                    progressDialog.dismiss();
                }
            }.start();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(getString(R.string.premium_title_dialog));
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.premium_message_dialog));
            builder.setPositiveButton(getString(R.string.premium_button_watch), new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivityForResult(new Intent(activity, WatchVideoActivity.class), 1);
                        }
                    });
            builder.show();
        }
        saveState();
    }

    /**
     * Sets the bitmap as it sits in the ImageView, with no resize, on the home screen and then, in
     * a separate try, on the lock screen. Returns early with an error toast when Glide has not yet
     * produced a BitmapDrawable.
     */
    private void setOriginalWallpaper() {
        if (!(imgwall.getDrawable() instanceof BitmapDrawable)) {
            Toast.makeText(this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) imgwall.getDrawable()).getBitmap();
        try {
            // Gets the manager through the application context, where setWallpaper uses the
            // activity itself.
            WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                Toast.makeText(this, "Wallpaper set Home Screen", Toast.LENGTH_SHORT).show();
            }

            // Unlike setWallpaper, the interstitial is outside the API check, so it runs on every
            // API level.
            if (!RemoveAds.isPremiumUser(activity)) {
                switch (Settings.SELECT_ADS) {

                    case "ADMOB":
                        AliendroidIntertitial.ShowIntertitialAdmob(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0,
                                Settings.HIGH_PAYING_KEYWORD1, Settings.HIGH_PAYING_KEYWORD2, Settings.HIGH_PAYING_KEYWORD3,
                                Settings.HIGH_PAYING_KEYWORD4, Settings.HIGH_PAYING_KEYWORD5);

                        break;

                    case "IRON":
                        AliendroidIntertitial.ShowIntertitialIron(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;

                    case "UNITY":
                        AliendroidIntertitial.ShowIntertitialUnity(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "APPLOVIN-M":
                    case "APPLOVIN-M-NB":
                        AliendroidIntertitial.ShowIntertitialApplovinMax(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "APPLOVIN-D":
                    case "APPLOVIN-D-NB":
                        AliendroidIntertitial.ShowIntertitialApplovinDis(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "MOPUB":
                        AliendroidIntertitial.ShowIntertitialMopub(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "FACEBOOK":
                        AliendroidIntertitial.ShowIntertitialFAN(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "STARTAPP":
                        AliendroidIntertitial.ShowIntertitialSartApp(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                }
            }
        } catch (IOException e) {
            Toast.makeText(this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }

        // Runs even if the home screen step threw, so the lock screen can still be set on its own.
        try {
            WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                Toast.makeText(this, "Wallpaper set Lock Screen", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Toast.makeText(this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static folder shared by onCreate and downloadwall; each onCreate replaces it according to
     * the API level.
     */
    public static File dir;

    /**
     * Asks the media scanner to index the saved file so gallery apps can list it; sending the
     * broadcast does not wait for the scan.
     */
    private static void scanFile(Context context, Uri imageUri) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(imageUri);
        context.sendBroadcast(scanIntent);
    }

    /**
     * Saves what the ImageView draws as a JPEG named after WallpaperAdapter.NAME_IMAGE in dir,
     * then shows an interstitial to non-premium users; unlike the wallpaper actions, it has no tap
     * gate and leaves the counter unchanged.
     */
    public void downloadwall(View view) {
        // Uses the view's rendered drawing cache instead of the drawable's bitmap, so the file
        // holds the image at the view's size, cropped as it appears on screen.
        imgwall.buildDrawingCache();
        Bitmap bmp = imgwall.getDrawingCache();
        // The same name gives the same path, and FileOutputStream truncates an existing file, so
        // saving the same image again overwrites the earlier JPEG.
        File file = new File(dir, WallpaperAdapter.NAME_IMAGE + ".jpg");
        FileOutputStream out = null;
        try {
            dir.mkdirs();
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; the stream is closed before the scan so the
            // scanner sees the finished file.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            scanFile(this, Uri.fromFile(file));
            Toast.makeText(this, "Saved successfully " + WallpaperAdapter.NAME_IMAGE, Toast.LENGTH_SHORT).show();
            // The interstitial follows only a save that reached this point without an exception.
            if (!RemoveAds.isPremiumUser(activity)) {
                switch (Settings.SELECT_ADS) {

                    case "ADMOB":
                        AliendroidIntertitial.ShowIntertitialAdmob(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0,
                                Settings.HIGH_PAYING_KEYWORD1, Settings.HIGH_PAYING_KEYWORD2, Settings.HIGH_PAYING_KEYWORD3,
                                Settings.HIGH_PAYING_KEYWORD4, Settings.HIGH_PAYING_KEYWORD5);

                        break;

                    case "IRON":
                        AliendroidIntertitial.ShowIntertitialIron(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;

                    case "UNITY":
                        AliendroidIntertitial.ShowIntertitialUnity(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "APPLOVIN-M":
                    case "APPLOVIN-M-NB":
                        AliendroidIntertitial.ShowIntertitialApplovinMax(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "APPLOVIN-D":
                    case "APPLOVIN-D-NB":
                        AliendroidIntertitial.ShowIntertitialApplovinDis(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "MOPUB":
                        AliendroidIntertitial.ShowIntertitialMopub(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "FACEBOOK":
                        AliendroidIntertitial.ShowIntertitialFAN(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "STARTAPP":
                        AliendroidIntertitial.ShowIntertitialSartApp(this, Settings.SELECT_BACKUP_ADS,
                                Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                }
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught before IOException because it is a subclass of it,
            // and Java rejects a subclass catch placed after its superclass; both show the same
            // toast.
            e.printStackTrace();
            Toast.makeText(this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Handles the return from WatchVideoActivity, started with request code 1. The static
     * AliendroidReward.unlockreward flag decides whether a reward was granted; a RESULT_OK without
     * it shows nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (AliendroidReward.unlockreward) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setCancelable(false);
                builder.setTitle("Yay!!!");
                builder.setMessage(getString(R.string.message_premium_time));
                builder.setPositiveButton("GOT IT!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The unlock takes effect only when the user presses the button, not when
                        // the dialog appears; clearing unlockreward stops one reward from
                        // unlocking again on a later result.
                        rewardUnlocked = true;
                        AliendroidReward.unlockreward = false;
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Stores the tap count under "jeda" in the "jeda_reward" preferences. It outlives the activity
     * and restarts, unlike the rewardUnlocked flag.
     */
    void saveState() {
        // mode private: file can be accessed only by calling application
        preferences = getSharedPreferences("jeda_reward", MODE_PRIVATE);
        // editor to edit the file
        editor = preferences.edit();
        // put your value
        editor.putInt("jeda", getState() + 1);
        // save the file
        editor.apply();
    }

    /**
     * Reads the count that saveState writes; apply updates the in-memory preferences at once, so a
     * read right after saveState already sees the new value.
     */
    int getState() {
        preferences = getSharedPreferences("jeda_reward", MODE_PRIVATE);
        return preferences.getInt("jeda", 0);
    }
}
