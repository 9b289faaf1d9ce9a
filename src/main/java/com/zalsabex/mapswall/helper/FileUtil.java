package com.zalsabex.mapswall.helper;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Reads the data files shipped in assets and copies files from an address.
 */
public class FileUtil {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * Opens a file shipped in assets (file:///android_asset/...) or any URL that java.net.URL
     * opens.
     */
    public static InputStream open(Context context, String address) throws IOException {
        if (address.startsWith(ASSET_PREFIX)) {
            return context.getAssets().open(address.substring(ASSET_PREFIX.length()));
        }
        return new URL(address).openStream();
    }

    public static String readAsset(Context context, String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(context.getAssets().open(name), out);
        return out.toString("UTF-8");
    }

    /**
     * Copies the whole stream into the file and closes the stream.
     */
    public static void copy(InputStream in, File file) throws IOException {
        copy(in, new FileOutputStream(file));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
