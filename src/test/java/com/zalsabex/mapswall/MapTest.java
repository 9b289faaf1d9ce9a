/*
 * Checks the maps tab, index 1 of the main pager, and MapActivity. It covers the list of maps with
 * ad rows mixed in, case-insensitive search over name and category, opening a map with a tap, and
 * downloading an archive that is unpacked into the app's external "maps" folder. MapsAdapter keeps
 * its filtered list and the chosen map's title, description and download link in static fields;
 * the tests read results from them and use them to feed MapActivity its archive. UnzipUtil is also
 * tested on its own against entries whose path would leave the target folder.
 */
package com.zalsabex.mapswall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mapswall.adapter.MapsAdapter;
import com.zalsabex.mapswall.config.Settings;
import com.zalsabex.mapswall.helper.UnzipUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * Each test gets a fresh folder for its archives, deleted afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    /**
     * tab() switches the pager first, so the fragment's view exists when the list is looked up.
     */
    private static RecyclerView mapList(MainActivity main) {
        return TestState.tab(main, 1).findViewById(R.id.recyclerView);
    }

    /** A zip whose entries each hold their own name as text. */
    private File zip(String... entries) throws Exception {
        // Writing each name as the entry's body lets a test check after unpacking that a file
        // holds the bytes of the entry it is named after.
        File zip = temp.newFile();
        // Closing the stream writes the zip's central directory; before that the file is not a
        // readable archive.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(entry.getBytes(StandardCharsets.UTF_8));
            }
        }
        return zip;
    }

    @Test
    public void tabListsMapsWithAdRowsOfTheChosenSize() {
        // With an ad every 2 maps the row at index 2, after the first two maps, is expected to be
        // the "is_ad" placeholder, and NATIVE_SIZE "1" selects the medium native.
        Settings.INTERVAL_NATIVE_MAP = 2;
        Settings.NATIVE_SIZE = "1";
        RecyclerView list = mapList(TestState.startMain());
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("is_ad", MapsAdapter.mFilteredList.get(2).getName());
        // Scrolling to the ad row and idling binds it, which is when the native load is expected
        // to be logged.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestState.adCalls().contains("MediumNativeAdmob " + Settings.MAIN_ADS_NATIVES));
        assertFalse(TestState.adCalls().contains("SmallNativeAdmob " + Settings.MAIN_ADS_NATIVES));
    }

    @Test
    public void searchMatchesNameOrCategoryWhateverTheCase() throws Exception {
        MainActivity main = TestState.startMain();
        RecyclerView list = mapList(main);
        EditText search = TestState.tab(main, 1).findViewById(R.id.search);
        search.setText("Castle");
        // Filtering can finish off the main thread, so the check polls with idleUntil instead of
        // one idle.
        TestState.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Castle Siege", MapsAdapter.mFilteredList.get(0).getName());
        search.setText("PUZZLE");
        // Waits on the first row's name rather than the count, since the count is already 1 from
        // the previous search and would pass before the new filter ran; Red Maze does not contain
        // "puzzle" in its name, so it must match by category.
        TestState.idleUntil(() -> "Red Maze".equals(MapsAdapter.mFilteredList.get(0).getName()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Red Maze", MapsAdapter.mFilteredList.get(0).getName());
    }

    @Test
    public void tapOpensTheMapScreenWhoseDownloadUnpacksTheArchive() throws Exception {
        MainActivity main = TestState.startMain();
        // Tapping the first map is expected to show an interstitial and then start MapActivity.
        mapList(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(TestState.adCalls().contains("ShowIntertitialAdmob " + Settings.MAIN_ADS_INTERTITIAL));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());

        // Building MapActivity from the captured intent reproduces the screen the tap started.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, next).setup().get();
        assertEquals("Castle Siege", ((TextView) map.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Adventure", ((TextView) map.findViewById(R.id.txt_cat)).getText().toString());
        assertEquals(MapsAdapter.des, ((TextView) map.findViewById(R.id.txt_des)).getText().toString());

        // A file: URI to a local zip lets the download run without a network, with a nested path
        // among the three entries.
        MapsAdapter.down = zip("level.dat", "region/r.0.0.mca", "README.txt").toURI().toString();
        map.findViewById(R.id.btn_download).performClick();
        // Download and unpacking finish off the main thread, so this waits up to 200 rounds of 25
        // ms for the toast.
        TestState.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        File folder = new File(map.getExternalFilesDir("maps"), "Castle Siege");
        assertEquals("Map saved to " + folder.getPath(), ShadowToast.getTextOfLatestToast());
        assertEquals("level.dat", new String(Files.readAllBytes(new File(folder, "level.dat").toPath())));
        assertEquals("region/r.0.0.mca", new String(Files.readAllBytes(new File(folder, "region/r.0.0.mca").toPath())));
        // README.txt is checked only for existence, not content.
        assertTrue(new File(folder, "README.txt").isFile());
    }

    @Test
    public void downloadOfAMissingArchiveSaysItFailed() throws Exception {
        // Built without an intent, MapActivity reads the static title and link; pointing at an
        // absent file must give the failure toast.
        MapsAdapter.title = "Gone";
        MapsAdapter.down = new File(temp.getRoot(), "missing.zip").toURI().toString();
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        map.findViewById(R.id.btn_download).performClick();
        TestState.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unzipRefusesEntriesThatLeaveTheFolder() throws Exception {
        File folder = new File(temp.getRoot(), "map");
        // "../outside.txt" must not be written, and "after.txt" after it must be absent too, so
        // unpacking stops at the first escaping entry instead of skipping it.
        new UnzipUtil(zip("inside.txt", "../outside.txt", "after.txt").getPath(), folder.getPath()).unzip();
        assertTrue(new File(folder, "inside.txt").isFile());
        assertFalse(new File(temp.getRoot(), "outside.txt").exists());
        assertFalse(new File(folder, "after.txt").exists());

        // a sibling folder whose name starts with the folder's own name is outside too
        new UnzipUtil(zip("../mapsibling.txt").getPath(), folder.getPath()).unzip();
        assertFalse(new File(temp.getRoot(), "mapsibling.txt").exists());
    }
}
