/*
 * Parses assets/wallpapers.json into parallel name and image-address lists and returns a
 * two-column grid backed by WallpaperAdapter. The grid is built in code, with no layout file. A
 * read or parse failure is logged, and the grid shows whatever entries were read before it.
 */
package com.zalsabex.mapswall.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mapswall.adapter.WallpaperAdapter;
import com.zalsabex.mapswall.helper.FileUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The wallpapers tab: a grid of the wallpapers of assets/wallpapers.json.
 */
public class WallpaperFragment extends Fragment {
    private static final String TAG = "WallpaperFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        try {
            JSONArray items = new JSONArray(FileUtil.readAsset(requireContext(), "wallpapers.json"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // An entry's name and image go in at the same index, which is how WallpaperAdapter
                // pairs them.
                names.add(item.getString("name"));
                images.add(item.getString("image"));
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "wallpapers.json", e);
        }
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The activity, not the fragment, is the adapter's context, because the adapter starts
        // WallpaperActivity from it.
        recyclerView.setAdapter(new WallpaperAdapter(requireActivity(), names, images));
        return recyclerView;
    }
}
