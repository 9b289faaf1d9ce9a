/*
 * Checks WallpaperActivity: it loads the picture named by WallpaperAdapter's static name and URL,
 * offers the Set, Original and Save buttons, and puts a reward gate in front of them. The gate is
 * driven by a tap count stored in the "jeda_reward" preferences under "jeda"; tests write that
 * count before tapping to choose whether the action runs at once or first asks for a video. The
 * helpers wait for Glide to deliver a BitmapDrawable and run the progress timer out. The shadow
 * WallpaperManager is then asked for the home and lock bitmaps.
 */
package com.zalsabex.mapswall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidReward;
import com.zalsabex.mapswall.adapter.WallpaperAdapter;
import com.zalsabex.mapswall.config.Settings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        // Defaults for tests that open the screen without an intent; the grid test clears
        // NAME_IMAGE so its assertion proves the tap set it.
        WallpaperAdapter.NAME_IMAGE = "Ocean Blue";
        WallpaperAdapter.URL_IMAGE = "file:///android_asset/wallpapers/ocean_blue.png";
    }

    /** The wallpaper screen once Glide has put the picture in. */
    private static WallpaperActivity open(Intent intent) throws Exception {
        WallpaperActivity wall = Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
        ImageView image = wall.findViewById(R.id.imgwall);
        // The picture arrives after background work, so this polls until the view holds a bitmap.
        TestState.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        return wall;
    }

    private static void setCount(WallpaperActivity wall, int taps) {
        // commit writes synchronously, so the count is in place before the next tap reads it.
        wall.getSharedPreferences("jeda_reward", Context.MODE_PRIVATE).edit().putInt("jeda", taps).commit();
    }

    /** Taps the button with this word, then lets the 3 s progress timer run out. */
    private static void tap(WallpaperActivity wall, String word) {
        TestState.findText(wall.getWindow().getDecorView(), word).performClick();
        // Idling 4 s, one more than the 3 s timer, lets its delayed callback run within this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static Bitmap wallpaper(WallpaperActivity wall, int which) {
        return shadowOf(WallpaperManager.getInstance(wall)).getBitmap(which);
    }

    @Test
    public void tapInTheTabOpensThatWallpaper() throws Exception {
        WallpaperAdapter.NAME_IMAGE = null;
        MainActivity main = TestState.startMain();
        // The fragment view at tab 2 is itself the grid, with three wallpapers; position 1 is
        // Forest Green.
        RecyclerView grid = (RecyclerView) TestState.tab(main, 2);
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Forest Green", WallpaperAdapter.NAME_IMAGE);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), next.getComponent().getClassName());

        WallpaperActivity wall = open(next);
        assertEquals("Forest Green", ((TextView) wall.findViewById(R.id.toolbarTextView)).getText().toString());
        assertTrue(TestState.adCalls().contains("SmallBannerAdmob " + Settings.MAIN_ADS_BANNER));
    }

    @Test
    public void setButtonPutsTheResizedPictureOnHomeAndLockScreens() throws Exception {
        WallpaperActivity wall = open(null);
        // A count of 1 is expected to let the tap act straight away without the reward dialog.
        setCount(wall, 1);
        tap(wall, "Set");
        Bitmap home = wallpaper(wall, WallpaperManager.FLAG_SYSTEM);
        // Set scales the picture to the desired minimum wallpaper size and applies it to both
        // screens.
        assertEquals(wall.getWallpaperDesiredMinimumWidth(), home.getWidth());
        assertEquals(wall.getWallpaperDesiredMinimumHeight(), home.getHeight());
        assertNotNull(wallpaper(wall, WallpaperManager.FLAG_LOCK));
        assertEquals("Wallpaper set Lock Screen", ShadowToast.getTextOfLatestToast());
        assertTrue(TestState.adCalls().contains("ShowIntertitialAdmob " + Settings.MAIN_ADS_INTERTITIAL));
    }

    @Test
    public void originalSizeButtonKeepsThePicturesOwnSize() throws Exception {
        WallpaperActivity wall = open(null);
        setCount(wall, 2);
        tap(wall, "Original");
        // Original keeps the displayed bitmap's own width and height on both screens.
        Bitmap shown = ((BitmapDrawable) ((ImageView) wall.findViewById(R.id.imgwall)).getDrawable()).getBitmap();
        assertEquals(shown.getWidth(), wallpaper(wall, WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals(shown.getHeight(), wallpaper(wall, WallpaperManager.FLAG_LOCK).getHeight());
    }

    @Test
    public void saveButtonWritesTheJpegInItsFolder() throws Exception {
        WallpaperActivity wall = open(null);
        // as when the folder could not be made at start, before the storage permission was granted
        assertTrue(WallpaperActivity.dir.delete());
        // Save must make the folder again before writing "Ocean Blue.jpg" into it.
        tap(wall, "Save");
        File saved = new File(WallpaperActivity.dir, "Ocean Blue.jpg");
        assertTrue(saved.length() > 0);
        assertEquals("Saved successfully Ocean Blue", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAndOriginalSayTheyFailedWhileNoPictureIsLoaded() throws Exception {
        WallpaperAdapter.URL_IMAGE = "file:///android_asset/wallpapers/missing.png";
        // open() is not used because its wait for a bitmap would spin the full 5 s for a picture
        // that never loads.
        WallpaperActivity wall = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        setCount(wall, 1);
        tap(wall, "Set");
        tap(wall, "Original");
        // Both actions must fail with a toast each, two in total, and leave no wallpaper set.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Error setting wallpaper", ShadowToast.getTextOfLatestToast());
        assertNull(wallpaper(wall, WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void gifPictureIsSetAsAWallpaper() throws Exception {
        File gif = new File(temp.getRoot(), "still.gif");
        // An 8×8 GIF written with ImageIO on the JVM, given to the screen as a plain file path.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "gif", gif);
        WallpaperAdapter.URL_IMAGE = gif.getPath();
        WallpaperActivity wall = open(null);
        setCount(wall, 1);
        tap(wall, "Set");
        assertNotNull(wallpaper(wall, WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void gatedTapAsksForAVideoAndAGrantedRewardUnlocksTheNextTap() throws Exception {
        WallpaperActivity wall = open(null);
        // With no count written the tap asks first, so nothing is set and a dialog is showing.
        tap(wall, "Set");
        assertNull(wallpaper(wall, WallpaperManager.FLAG_SYSTEM));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is expected to start WatchVideoActivity.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent watch = shadowOf(wall).getNextStartedActivity();
        assertEquals(WatchVideoActivity.class.getName(), watch.getComponent().getClassName());

        // RESULT_OK with unlockreward true is expected to produce the "Yay!!!" dialog.
        AliendroidReward.unlockreward = true;
        shadowOf(wall).receiveResult(watch, WallpaperActivity.RESULT_OK, new Intent());
        AlertDialog yay = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(TestState.findText(yay.getWindow().getDecorView(), "Yay!!!"));
        yay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A count equal to JEDA_REWARD must let the next Set through.
        setCount(wall, Settings.JEDA_REWARD);
        tap(wall, "Set");
        assertNotNull(wallpaper(wall, WallpaperManager.FLAG_SYSTEM));
    }
}
