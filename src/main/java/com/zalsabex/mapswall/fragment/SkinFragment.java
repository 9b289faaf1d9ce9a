/*
 * Follows the same flow as the maps tab for assets/skins.json: parses the entries into Skin
 * objects and lists them through SkinAdapter in a vertical RecyclerView. Each edit of the search
 * box goes to the adapter's filter through SearchWatcher. A read or parse failure is logged, and
 * the skins parsed before it are kept.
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
import com.zalsabex.mapswall.adapter.SkinAdapter;
import com.zalsabex.mapswall.helper.FileUtil;
import com.zalsabex.mapswall.model.Skin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The skins tab: the skins of assets/skins.json, with a search box filtering them by name.
 */
public class SkinFragment extends Fragment {
    private static final String TAG = "SkinFragment";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_list, container, false);
        ArrayList<Skin> skins = new ArrayList<>();
        try {
            JSONArray items = new JSONArray(FileUtil.readAsset(requireContext(), "skins.json"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // The id is the entry's 1-based place in the file, e.g. the third entry gets 3, so
                // reordering the file changes the ids.
                skins.add(new Skin(i + 1, item.getString("name_skin"), item.getString("install")));
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "skins.json", e);
        }
        // The adapter gets the host activity as its context; requireActivity throws if the
        // fragment is not attached.
        final SkinAdapter adapter = new SkinAdapter(skins, requireActivity());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        EditText search = view.findViewById(R.id.search);
        search.addTextChangedListener(new SearchWatcher(adapter.getFilter()));
        return view;
    }
}
