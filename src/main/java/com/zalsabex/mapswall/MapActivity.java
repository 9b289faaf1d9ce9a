/*
 * Shows the map described by MapsAdapter's static fields and, on a button tap, fetches that map's
 * archive and unpacks it. onCreate fills the text and picture once from those fields. download
 * reads the fields again when the button is tapped, so it uses whatever they hold at that moment.
 * The fetch and the unpack run on a background thread, and the outcome reaches the user through
 * showToast, which switches back to the UI thread.
 */
package com.zalsabex.mapswall;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zalsabex.mapswall.adapter.MapsAdapter;
import com.zalsabex.mapswall.helper.FileUtil;
import com.zalsabex.mapswall.helper.UnzipUtil;

import java.io.File;
import java.io.IOException;

/**
 * The map screen: the map last tapped in MapsAdapter, with a button that downloads its archive and
 * unpacks it into a folder named after the map.
 */
public class MapActivity extends AppCompatActivity {
    private static final String TAG = "MapActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        ((TextView) findViewById(R.id.txt_title)).setText(MapsAdapter.title);
        ((TextView) findViewById(R.id.txt_cat)).setText(MapsAdapter.cat);
        ((TextView) findViewById(R.id.txt_des)).setText(MapsAdapter.des);
        ImageView imgmap = findViewById(R.id.imgmap);
        // Glide loads the picture asynchronously and crops it to fill the view; with(this) ties
        // the request to this activity's lifecycle.
        Glide.with(this).load(MapsAdapter.img).centerCrop().into(imgmap);
        findViewById(R.id.btn_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
    }

    /**
     * Fetches the archive off the main thread into the cache, then unpacks it into the app's
     * "maps" folder.
     */
    private void download() {
        final String address = MapsAdapter.down;
        // The archive goes into the cache under the map's title, e.g. "Sky Island" gives "Sky
        // Island.zip"; FileOutputStream truncates an existing file, so downloading the same map
        // again replaces it.
        final File zip = new File(getCacheDir(), MapsAdapter.title + ".zip");
        final File folder = new File(getExternalFilesDir("maps"), MapsAdapter.title);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    // FileUtil.open chooses assets or a URL by the address prefix, and copy closes
                    // both streams even when reading fails.
                    FileUtil.copy(FileUtil.open(MapActivity.this, address), zip);
                    // Runs only after copy has returned, so the archive is complete before
                    // unpacking starts.
                    new UnzipUtil(zip.getPath(), folder.getPath()).unzip();
                    message = "Map saved to " + folder.getPath();
                } catch (IOException e) {
                    Log.e(TAG, "download " + address, e);
                    message = "Download failed";
                }
                showToast(message);
            }
        }).start();
    }

    /**
     * Toasts must be shown from the UI thread, and the worker thread is what calls this.
     */
    private void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MapActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
