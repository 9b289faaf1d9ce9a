/*
 * Builds a plain ListView in code from the name and link pairs of assets/apps.json. A tap opens
 * the entry's link through an ACTION_VIEW intent, and the system chooses which app handles it. A
 * read or parse failure is logged and the entries added before it stay, so the tab can show a
 * short or empty list instead of crashing.
 */
package com.zalsabex.mapswall.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalsabex.mapswall.helper.FileUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The more-apps tab: the apps of assets/apps.json; a tap opens the app's link.
 */
public class CategoryFragment extends Fragment {
    private static final String TAG = "CategoryFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> names = new ArrayList<>();
        // Final because the click listener captures it; a row's position indexes both this list
        // and names.
        final ArrayList<String> links = new ArrayList<>();
        try {
            JSONArray items = new JSONArray(FileUtil.readAsset(requireContext(), "apps.json"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                names.add(item.getString("name"));
                links.add(item.getString("link"));
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "apps.json", e);
        }
        ListView listView = new ListView(requireContext());
        // simple_list_item_1 shows each name as a single line of text.
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position))));
            }
        });
        return listView;
    }
}
