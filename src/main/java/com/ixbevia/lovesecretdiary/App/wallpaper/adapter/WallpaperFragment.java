/*
 * Shows the wallpapers in a three-column grid. onAttach takes the host activity as the click
 * listener and throws if it lacks the interface. onCreateView installs an empty adapter holding
 * that listener, then asks the presenter for the wallpapers, which come back through
 * showListWallpaper and are appended to the adapter.
 */
package com.ixbevia.lovesecretdiary.App.wallpaper.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.App.wallpaper.presenter.WallpaperPresenterImp;
import com.ixbevia.lovesecretdiary.App.wallpaper.view.WallpaperView;
import com.ixbevia.lovesecretdiary.R;

import java.util.ArrayList;

/**
 * A grid of the wallpapers. Activities containing this fragment MUST implement the {@link
 * OnListFragmentInteractionListener} interface.
 */
public class WallpaperFragment extends Fragment implements WallpaperView {
    private static final int COLUMN_COUNT = 3;
    private OnListFragmentInteractionListener mListener;
    private WallpaperAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            // The listener is captured here, before onCreateView runs, so the adapter built there
            // receives the host and not null.
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_wallpaper_list, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMN_COUNT));
        // The adapter starts empty and is assigned to the field before the presenter is asked,
        // because showListWallpaper writes into it.
        adapter = new WallpaperAdapter(getContext(), new ArrayList<Wallpaper>(), mListener);
        recyclerView.setAdapter(adapter);
        // The presenter answers through this fragment's showListWallpaper, which is the only way
        // the grid gets its items.
        new WallpaperPresenterImp(getContext(), this).getWallpapers();
        return recyclerView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void showListWallpaper(ArrayList<Wallpaper> wallpaperArrayList) {
        // Each call appends rows rather than replacing them, so calling it twice would show the
        // list twice.
        adapter.addData(wallpaperArrayList);
    }

    public interface OnListFragmentInteractionListener {
        /**
         * Called when a bundled wallpaper is tapped.
         */
        void onListFragmentInteraction(Wallpaper wallpaper);

        /**
         * Called when the first tile, the custom photo, is tapped.
         */
        void onClickSelectCustomWall(Wallpaper wallpaper);
    }
}
