/*
 * Backs a RecyclerView list of Maps entries and mixes in native-ad rows for non-premium users. The
 * constructor keeps the source list in static webLists and builds the display list mFilteredList,
 * inserting placeholder entries named "is_ad". getItemViewType tells rows apart by that name, and
 * the create and bind methods inflate and fill either a map card or an ad container. Tapping a
 * card copies the entry into static fields, opens MapActivity and, for non-premium users, shows an
 * interstitial. getFilter replaces mFilteredList with name or category matches from webLists and
 * redraws the list.
 */
package com.zalsabex.mapswall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidIntertitial;
import com.aliendroid.alienads.AliendroidNative;
import com.bumptech.glide.Glide;
import com.zalsabex.mapswall.MapActivity;
import com.zalsabex.mapswall.R;
import com.zalsabex.mapswall.config.RemoveAds;
import com.zalsabex.mapswall.config.Settings;
import com.zalsabex.mapswall.model.Maps;

import java.util.ArrayList;

public class MapsAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every adapter instance shares it, and each constructor or filter result replaces
     * it. All adapter positions index this list.
     */
    public static ArrayList<Maps> mFilteredList;
    /**
     * Unfiltered source list without ad placeholders; the filter searches this list.
     */
    public static ArrayList<Maps> webLists;
    /**
     * Filled from the tapped entry in the click handler before MapActivity starts.
     */
    public static String title,cat,down,img,des;
    public Context context;
    private final int VIEW_ITEM = 0;
    private final int VIEW_ADS = 1;
    int adItemInterval = 2;

    /**
     * Premium status is checked only here, so placeholders are added or left out for the life of
     * this adapter.
     */
    public MapsAdapter(ArrayList<Maps> webLists, Context context) {
        MapsAdapter.webLists = webLists;
        this.context = context;

        // Inserting into a copy keeps placeholders out of the caller's list and out of webLists.
        ArrayList<Maps> newList = new ArrayList<>(webLists);

        if (!RemoveAds.isPremiumUser(context)) {
            // insert a native ad placeholder every INTERVAL_NATIVE_MAP items
            for (int i = webLists.size()-1; i > 0; i--) {
                // Walking i downward means each insert only shifts elements after it, so the
                // indexes still to visit stay valid. Example: five items with interval 2: i=4
                // inserts at 4, then i=2 inserts at 2, giving item0, item1, ad, item2, item3, ad,
                // item4. i stops at 1, so no ad leads the list, and lists of 0 or 1 items get
                // none.
                if (i % Settings.INTERVAL_NATIVE_MAP == 0) {
                    newList.add(i, new Maps("is_ad", "", "", "", ""));
                }
            }
            mFilteredList = newList;
        } else {
            // On the premium path, mFilteredList and webLists are the same list object.
            mFilteredList = webLists;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isAdPosition(position) ? VIEW_ADS : VIEW_ITEM;
    }

    /**
     * Any entry whose name equals "is_ad" is treated as an ad row; no other field is checked.
     */
    private boolean isAdPosition(int position) {
        Maps map = mFilteredList.get(position);
        return map.getName().equals("is_ad");
    }

    /**
     * VIEW_ITEM inflates the list_maps card and VIEW_ADS inflates the list_ad container.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_maps, parent, false);
            return new ViewHolder(v);
        } else if (viewType == VIEW_ADS){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_ad, parent, false);
            return new AdViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
        return new ProgressViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
             // position indexes mFilteredList, which counts the ad rows.
             final Maps map = mFilteredList.get(position);
             ViewHolder view = (ViewHolder)holder;

             view.txt_title.setText(map.getName());
             view.txt_cat.setText(map.getCategory());
             // Glide loads the image asynchronously, center-cropped into the card's ImageView.
             Glide.with(context)
                 .load(map.getImage())
                 .centerCrop()
                 .into(view.imgmap);
 
             view.cd_klik.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     title = map.getName();
                     cat = map.getCategory();
                     down = map.getDownload();
                     img = map.getImage();
                     des = map.getDescription();
                     Intent i = new Intent(context, MapActivity.class);
                     // Sends the bound adapter position, which includes ad rows; in the five-item
                     // example above, item3 is at position 4.
                     i.putExtra("position", position);
                     context.startActivity(i);
                     // The interstitial is requested after MapActivity has been started. Every
                     // call casts context to Activity, so non-premium use needs an Activity
                     // context. Networks without a case show nothing.
                     if (!RemoveAds.isPremiumUser(context)) {
                         switch (Settings.SELECT_ADS) {
                             case "ADMOB":
                                 AliendroidIntertitial.ShowIntertitialAdmob((Activity) context, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL, Settings.HIGH_PAYING_KEYWORD1, Settings.HIGH_PAYING_KEYWORD2, Settings.HIGH_PAYING_KEYWORD3, Settings.HIGH_PAYING_KEYWORD4, Settings.HIGH_PAYING_KEYWORD5);
                                 break;
                             case "FACEBOOK":
                                 AliendroidIntertitial.ShowIntertitialFAN((Activity) context, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                 break;
                             case "MOPUB":
                                 AliendroidIntertitial.ShowIntertitialMopub((Activity) context, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                 break;
                             case "UNITY":
                                 AliendroidIntertitial.ShowIntertitialUnity((Activity) context, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                 break;
                             case "STARTAPP":
                                 AliendroidIntertitial.ShowIntertitialSartApp((Activity) context, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                 break;
                             case "IRON":
                                 AliendroidIntertitial.ShowIntertitialIron((Activity) context, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                 break;
                             case "GOOGLE-ADS":
                                 AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                 break;
                             case "APPLOVIN-D":
                             case "APPLOVIN-D-NB":
                                 AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                 break;
                             case "APPLOVIN-M":
                             case "APPLOVIN-M-NB":
                                 AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_INTERTITIAL, Settings.BACKUP_ADS_INTERTITIAL, Settings.INTERVAL);
                                 break;
                         }
                     }
                 }
             });

        } else if (holder instanceof AdViewHolder) {
            // The same container receives whichever native ad the configured network provides.
            RelativeLayout nativeAdContainer = ((AdViewHolder) holder).relativeLayout;
 
            if (!RemoveAds.isPremiumUser(context)) {
                switch (Settings.SELECT_ADS) {
                    case "ADMOB":
                        // NATIVE_SIZE "0" selects the small layout and any other value the medium
                        // one. Only ADMOB, FACEBOOK and the two APPLOVIN-M values fill the
                        // container; any other network leaves it empty.
                        if (Settings.NATIVE_SIZE.equals("0")) {
                            AliendroidNative.SmallNativeAdmob((Activity) context, nativeAdContainer, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_NATIVES, Settings.BACKUP_ADS_NATIVES, Settings.HIGH_PAYING_KEYWORD1, Settings.HIGH_PAYING_KEYWORD2, Settings.HIGH_PAYING_KEYWORD3, Settings.HIGH_PAYING_KEYWORD4, Settings.HIGH_PAYING_KEYWORD5);
                        } else {
                            AliendroidNative.MediumNativeAdmob((Activity) context, nativeAdContainer, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_NATIVES, Settings.BACKUP_ADS_NATIVES, Settings.HIGH_PAYING_KEYWORD1, Settings.HIGH_PAYING_KEYWORD2, Settings.HIGH_PAYING_KEYWORD3, Settings.HIGH_PAYING_KEYWORD4, Settings.HIGH_PAYING_KEYWORD5);
                        }
                        break;
                    case "FACEBOOK":
                        if (Settings.NATIVE_SIZE.equals("0")) {
                            AliendroidNative.SmallNativeFan((Activity) context, nativeAdContainer, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_NATIVES,Settings.BACKUP_ADS_NATIVES);
                        } else {
                            AliendroidNative.MediumNativeFan((Activity) context, nativeAdContainer, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_NATIVES,Settings.BACKUP_ADS_NATIVES);
                        }
                        break;
                    case "APPLOVIN-M":
                    case "APPLOVIN-M-NB":
                        if (Settings.NATIVE_SIZE.equals("0")) {
                            AliendroidNative.SmallNativeMax((Activity) context, nativeAdContainer, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_NATIVES, Settings.BACKUP_ADS_NATIVES);
                        } else {
                            AliendroidNative.MediumNativeMax((Activity) context, nativeAdContainer, Settings.SELECT_BACKUP_ADS, Settings.MAIN_ADS_NATIVES, Settings.BACKUP_ADS_NATIVES);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The static list is null until some adapter has been constructed, and then the count is
        // 0.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching is case-insensitive because both the query and the fields are
                // lowercased. Per Android's Filter, this runs on a worker thread, and
                // publishResults runs on the UI thread. An empty query restores the whole
                // webLists.
                String charString = charSequence.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                if (charString.isEmpty()) {
                    filterResults.values = webLists;
                } else {
                    ArrayList<Maps> filteredList = new ArrayList<>();
                    for (Maps map : webLists) {
                        // Substring match on name or category, e.g. query "City" matches category
                        // "city builds". webLists has no placeholders, so filtered results contain
                        // no ad rows.
                        if (map.getName().toLowerCase().contains(charString) || map.getCategory().toLowerCase().contains(charString)) {
                            filteredList.add(map);
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence CharSequence, FilterResults filterResults) {
                // Replaces the shared display list and redraws every row, so positions from then
                // on refer to the filtered list.
                mFilteredList = (ArrayList<Maps>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Card view for a real map entry; cd_klik is the view that receives the tap.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgmap;
        public TextView txt_title, txt_cat;
        public CardView cd_klik;

        public ViewHolder(View v) {
            super(v);
            imgmap = v.findViewById(R.id.imgmaps);
            txt_title = v.findViewById(R.id.txt_title);
            txt_cat = v.findViewById(R.id.txt_cat);
            cd_klik = v.findViewById(R.id.layclick);
        }
    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;
 
        private ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }
}
