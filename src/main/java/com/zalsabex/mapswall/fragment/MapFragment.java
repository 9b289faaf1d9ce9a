/*
 * Inflates the shared search-list layout, turns assets/maps.json into Maps objects and shows them
 * in a vertical RecyclerView through MapsAdapter. SearchWatcher connects the search box to that
 * adapter's filter, so every edit filters the list again. A read or parse failure is logged, and
 * the maps parsed before it still appear.
 */
package com.zalsabex.mapswall.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mapswall.R;
import com.zalsabex.mapswall.adapter.MapsAdapter;
import com.zalsabex.mapswall.helper.FileUtil;
import com.zalsabex.mapswall.model.Maps;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The maps tab: the maps of assets/maps.json, with a search box filtering them by name or
 * category.
 */
public class MapFragment extends Fragment {
    private static final String TAG = "MapFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_list, container, false);
        ArrayList<Maps> maps = new ArrayList<>();
        try {
            JSONArray items = new JSONArray(FileUtil.readAsset(requireContext(), "maps.json"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // All five arguments are Strings, so a swapped order would still compile; the
                // order is name, category, archive address, picture address, description.
                maps.add(new Maps(item.getString("name"), item.getString("category"), item.getString("download"),
                        item.getString("image"), item.getString("description")));
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "maps.json", e);
        }
        final MapsAdapter adapter = new MapsAdapter(maps, requireActivity());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        EditText search = view.findViewById(R.id.search);
        // The filter is fetched once and held by the watcher, which passes it the whole text after
        // each edit.
        search.addTextChangedListener(new SearchWatcher(adapter.getFilter()));
        return view;
    }
}
