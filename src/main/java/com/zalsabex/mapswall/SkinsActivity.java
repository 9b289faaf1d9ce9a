/*
 * Shows one skin from SkinAdapter's filtered list and, on a button tap, saves its texture file.
 * onCreate chooses the skin once and keeps it in the skin field, which saveSkin reads later. The
 * title and the saved file name come from SkinAdapter.nameimg instead of the skin. The copy runs
 * on a background thread and reports through showToast on the UI thread.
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
import com.zalsabex.mapswall.adapter.SkinAdapter;
import com.zalsabex.mapswall.helper.FileUtil;
import com.zalsabex.mapswall.model.Skin;

import java.io.File;
import java.io.IOException;

/**
 * The skin screen: the skin at the "position" extra of SkinAdapter.mFilteredList, with a button
 * that saves its texture file.
 */
public class SkinsActivity extends AppCompatActivity {
    private static final String TAG = "SkinsActivity";
    Skin skin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skins);
        // The position indexes the filtered list, so it is valid only while that list still holds
        // the entries it had at the tap; without the extra it falls back to entry 0.
        skin = SkinAdapter.mFilteredList.get(getIntent().getIntExtra("position", 0));

        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setText(SkinAdapter.nameimg);
        ImageView imgskin = findViewById(R.id.imgskin);
        // The install address serves both as the preview picture and as the file that saveSkin
        // copies.
        Glide.with(this).load(skin.getInstall()).into(imgskin);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSkin();
            }
        });
    }

    /**
     * Copies the texture off the main thread into the app's "skins" folder, under the skin's name.
     */
    private void saveSkin() {
        final String address = skin.getInstall();
        // No extension is added to the name, and an existing file with that name is truncated and
        // overwritten.
        final File file = new File(getExternalFilesDir("skins"), SkinAdapter.nameimg);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    FileUtil.copy(FileUtil.open(SkinsActivity.this, address), file);
                    message = "Skin saved to " + file.getPath();
                } catch (IOException e) {
                    Log.e(TAG, "save " + address, e);
                    message = "Could not save the skin";
                }
                showToast(message);
            }
        }).start();
    }

    private void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SkinsActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
