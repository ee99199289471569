/*
 * One page of a photo pager. newInstance stores the photo's path in the fragment arguments, where
 * it survives the fragment being recreated. onCreateView reads the path back, turns it into a
 * file-scheme Uri and has Glide load it into the inflated ImageView.
 */
package com.ixbevia.lovesecretdiary.App.wallpaper.wall_detail.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ixbevia.lovesecretdiary.R;
import com.ixbevia.lovesecretdiary.crosswall.photo.pick.util.UriUtil;
import com.bumptech.glide.Glide;

/**
 * One page of the photo viewer, showing the photo file at the given path.
 */
public class ScreenSlidePageFragment extends Fragment {
    private static final String ARG_URL = "url";

    public static ScreenSlidePageFragment newInstance(String url) {
        ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
        Bundle args = new Bundle();
        // The path travels in the arguments and not in a field, so a page that the system rebuilds
        // still knows its photo.
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = (ImageView) inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
        // Glide is tied to this fragment's lifecycle, and the error drawable is shown when the
        // file can't be loaded, for instance when it has been deleted.
        Glide.with(this)
                .load(UriUtil.generatorUri(getArguments().getString(ARG_URL), "file"))
                .error(R.drawable.default_error)
                .into(imageView);
        return imageView;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
