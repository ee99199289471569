/*
 * Binds Wallpaper entries to cells, loading each image from the wallpaper asset folder with
 * Picasso. Clicks go to the fragment host's listener: the first cell opens the custom photo
 * picker, every other cell applies that bundled wallpaper. addData swaps in a new list.
 */
package com.ixbevia.lovesecretdiary.App.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {

    private ArrayList<Wallpaper> mValues;
    private Context context;
    public final WallpaperFragment.OnListFragmentInteractionListener mListener;

    public WallpaperAdapter(Context context, ArrayList<Wallpaper> items, WallpaperFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        this.context = context;
        mListener = listener;
    }

    /**
     * Replaces the whole list rather than appending and redraws every cell; a null list is ignored
     * and the current items stay.
     */
    public void addData(ArrayList<Wallpaper> data) {
        if (data != null) {
            mValues = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_wallpaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        Picasso.get().load("file:///android_asset/wallpaper/" + holder.mItem.name).fit().into(holder.image);
        // A fresh listener per bind captures the position for click time; addData's
        // notifyDataSetChanged rebinds every cell, keeping positions in step.
        holder.mView.setOnClickListener(new ItemClickListener(position, holder));


    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    class ItemClickListener implements View.OnClickListener {
        final int position;
        final ViewHolder holder;

        ItemClickListener(int position, ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Clicks are dropped when no listener was given.
            if (null == mListener) return;
            // Position 0 holds the take_photo.jpg entry WallpaperPresenterImp puts first, so it
            // starts the picker instead of applying a bundled wallpaper.
            if (position == 0)
                mListener.onClickSelectCustomWall(holder.mItem);
            else
                mListener.onListFragmentInteraction(holder.mItem);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public ImageView image;
        public Wallpaper mItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            image = itemView.findViewById(R.id.imageView);
        }

    }
}
