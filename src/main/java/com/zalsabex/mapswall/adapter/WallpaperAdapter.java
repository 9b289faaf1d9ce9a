/*
 * Shows wallpapers from two parallel lists, names and image addresses, one cell per index, and
 * passes the tapped one on through static fields instead of Intent extras. getItemCount counts
 * names alone, so images needs at least as many entries.
 */
package com.zalsabex.mapswall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalsabex.mapswall.R;
import com.zalsabex.mapswall.WallpaperActivity;

import java.util.List;

/**
 * Rows of wallpapers. A tap sets NAME_IMAGE and URL_IMAGE, which WallpaperActivity reads, and
 * opens it.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {
    /**
     * Static, so the values outlive this adapter; each tap overwrites both before the activity
     * starts.
     */
    public static String NAME_IMAGE, URL_IMAGE;
    private final Context context;
    private final List<String> names, images;

    public WallpaperAdapter(Context context, List<String> names, List<String> images) {
        this.context = context;
        this.names = names;
        this.images = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; RecyclerView attaches the row itself,
        // hence false.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String name = names.get(position);
        final String image = images.get(position);
        holder.txt_title.setText(name);
        Glide.with(context).load(image).centerCrop().into(holder.imgthumb);
        // Each bind sets a new listener that captures this position's values, so a recycled row
        // opens the wallpaper it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NAME_IMAGE = name;
                URL_IMAGE = image;
                // context is the activity that the fragment passed in, so starting an activity
                // from it needs no new-task flag.
                context.startActivity(new Intent(context, WallpaperActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgthumb;
        TextView txt_title;

        ViewHolder(View view) {
            super(view);
            imgthumb = view.findViewById(R.id.imgthumb);
            txt_title = view.findViewById(R.id.txt_title);
        }
    }
}
