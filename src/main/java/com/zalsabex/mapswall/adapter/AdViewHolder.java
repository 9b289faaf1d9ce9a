/*
 * Holds the ad row's RelativeLayout (R.id.ad_native), which MapsAdapter fills with a native ad.
 */
package com.zalsabex.mapswall.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mapswall.R;

public class AdViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout relativeLayout;

    public AdViewHolder(View itemView) {
        super(itemView);
        relativeLayout = itemView.findViewById(R.id.ad_native);
    }
}
