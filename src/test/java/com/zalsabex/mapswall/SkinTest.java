/*
 * Checks the skins tab, index 0 of the main pager, and SkinsActivity. It covers ad rows spaced by
 * INTERVAL_NATIVE_SKIN unless the user is premium, the preview WebView pointing at the bundled
 * asset, case-insensitive search, and saving the texture from assets into the external "skins"
 * folder. SkinAdapter's static filtered list and chosen name are read directly to check what the
 * adapter holds.
 */
package com.zalsabex.mapswall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mapswall.adapter.SkinAdapter;
import com.zalsabex.mapswall.config.RemoveAds;
import com.zalsabex.mapswall.config.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SkinTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    private static RecyclerView skinList(MainActivity main) {
        return TestState.tab(main, 0).findViewById(R.id.recyclerView);
    }

    @Test
    public void tabListsSkinsWithAnAdRowEveryInterval() {
        Settings.INTERVAL_NATIVE_SKIN = 2;
        RecyclerView list = skinList(TestState.startMain());
        // four skins and an ad row after every second one, none at the end
        assertEquals(5, list.getAdapter().getItemCount());
        // List entries keep the ".png" extension, while the row's title shows the name without it.
        assertEquals("is_ad", SkinAdapter.mFilteredList.get(2).getName_skin());
        assertEquals("Blue Knight.png", SkinAdapter.mFilteredList.get(0).getName_skin());
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The skin list is expected to use the rectangle variant of the small native.
        assertTrue(TestState.adCalls().toString(), TestState.adCalls().contains("SmallNativeAdmobRectangle " + Settings.MAIN_ADS_NATIVES));

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Blue Knight", ((TextView) first.itemView.findViewById(R.id.txt_title)).getText().toString());
        // The preview goes in as loaded data that holds the asset URL encoded by URLEncoder, so
        // the expected path is encoded the same way.
        String preview = shadowOf((WebView) first.itemView.findViewById(R.id.imageView)).getLastLoadData().data;
        assertTrue(preview.contains(URLEncoder.encode("file:///android_asset/skins/blue_knight.png")));
    }

    @Test
    public void premiumUserGetsNoAdRows() {
        RemoveAds.setPremiumUser(RuntimeEnvironment.getApplication(), true);
        // A premium user sees the four skins with no ad rows among them.
        assertEquals(4, skinList(TestState.startMain()).getAdapter().getItemCount());
    }

    @Test
    public void searchNarrowsTheListWhateverTheCase() throws Exception {
        MainActivity main = TestState.startMain();
        final RecyclerView list = skinList(main);
        ((EditText) TestState.tab(main, 0).findViewById(R.id.search)).setText("NINJA");
        // Polls because filtering can complete off the main thread.
        TestState.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Red Ninja.png", SkinAdapter.mFilteredList.get(0).getName_skin());
    }

    @Test
    public void tapOpensTheSkinScreenWhichSavesTheTexture() throws Exception {
        MainActivity main = TestState.startMain();
        RecyclerView list = skinList(main);
        // The tap is expected to store the file name in SkinAdapter.nameimg before starting
        // SkinsActivity, which shows that name as its title.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Red Ninja.png", SkinAdapter.nameimg);
        assertTrue(TestState.adCalls().contains("ShowIntertitialAdmob " + Settings.MAIN_ADS_INTERTITIAL));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SkinsActivity.class.getName(), next.getComponent().getClassName());

        SkinsActivity skin = Robolectric.buildActivity(SkinsActivity.class, next).setup().get();
        assertEquals("Red Ninja.png", ((TextView) skin.findViewById(R.id.txt_title)).getText().toString());
        skin.findViewById(R.id.btn_save).performClick();
        // The saved file keeps the display name, while the asset it must match byte for byte is
        // the lower-case, underscored "skins/red_ninja.png".
        File saved = new File(skin.getExternalFilesDir("skins"), "Red Ninja.png");
        // The save may finish on another thread, so the toast is polled.
        TestState.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Skin saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast());
        try (InputStream texture = skin.getAssets().open("skins/red_ninja.png")) {
            assertArrayEquals(texture.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }
}
