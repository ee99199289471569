/*
 * Shows one diary as a page. The diary arrives as a JSON string argument and is parsed with Gson
 * when the view is created. It fills the title, feeling label and icon, content, write time and a
 * horizontal strip of photos. The host context must implement OnFragmentInteractionListener;
 * onAttach stores it, onDetach clears it, and taps and long presses on the main view are forwarded
 * to it with the parsed diary. Tapping a photo opens WallDetailActivity with every photo in the
 * strip and the tapped position.
 */
package com.ixbevia.lovesecretdiary.App.detail.view_v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.App.common.config.SettingConfigs;
import com.ixbevia.lovesecretdiary.App.common.utils.CommonUtils;
import com.ixbevia.lovesecretdiary.App.common.utils.font.FontUtils;
import com.ixbevia.lovesecretdiary.App.db.model.Diary;
import com.ixbevia.lovesecretdiary.App.home.adapter.ImageAdapter;
import com.ixbevia.lovesecretdiary.App.wallpaper.wall_detail.view.WallDetailActivity;
import com.ixbevia.lovesecretdiary.R;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link DiarySlidePageFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link DiarySlidePageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DiarySlidePageFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Host set in onAttach and cleared in onDetach; click handlers skip the call while it is null.
     */
    public OnFragmentInteractionListener mListener;
    public ImageView ivFeeling;

    public TextView tvDate;

    public TextView tvTitle;

    public TextView tvFeeling;

    public TextView tvContent;
    public RecyclerView recyclerView;
    public ImageAdapter imageAdapter;
    View mainView;
    /**
     * JSON form of the shown Diary, copied from the arguments in onCreate.
     */
    private String mParam1;

    public DiarySlidePageFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment DiarySlidePageFragment.
     */
    public static DiarySlidePageFragment newInstance(String param1) {
        // The JSON goes into the arguments bundle rather than a field, so it is kept when the
        // framework recreates the fragment through the empty constructor.
        DiarySlidePageFragment fragment = new DiarySlidePageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive the click callbacks, rather than later
        // on a tap.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_diary_slide_page, container, false);
        ivFeeling = view.findViewById(R.id.ivFeeling);
        // mainView is the target of both the click and the long-click listener set below.
        mainView = view.findViewById(R.id.main);
        recyclerView = view.findViewById(R.id.recyclerview);
        tvContent = view.findViewById(R.id.tvContent);
        tvDate = view.findViewById(R.id.tvDate);
        tvFeeling = view.findViewById(R.id.tvFeeling);
        tvTitle = view.findViewById(R.id.tvTitle);
        // The font is applied inside this page's own inflated view, which is not yet attached to
        // the activity.
        setFont(view);
        // Photos scroll sideways in list order, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        Gson g = new Gson();
        // Each onCreateView parses a fresh Diary from mParam1, and the listeners below capture
        // this instance.
        Diary diary = g.fromJson(mParam1, Diary.class);
        tvTitle.setText(diary.title);
        // getFeeling is called twice for the same feeling value: once for the label and once for
        // the icon resource.
        tvFeeling.setText(CommonUtils.getFeeling(getContext(), diary.feeling).title);
        tvContent.setText(diary.content);
        ivFeeling.setImageDrawable(getActivity().getResources().getDrawable(CommonUtils.getFeeling(getContext(), diary.feeling).icon));
        // The write time is formatted as "HH:mm dd/MM/yyyy" and prefixed with the localized label
        // and ": ".
        tvDate.setText(getActivity().getResources().getString(R.string.title_write_diary_at) + ": " + CommonUtils.convertMilliSecondsToFormattedDate(String.valueOf(diary.time), "HH:mm dd/MM/yyyy", new SimpleDateFormat("HH:mm dd/MM/yyyy")));

        // Image taps come back through MyIOnClickImageListenner with the tapped position.
        imageAdapter = new ImageAdapter(getContext(), false, new MyIOnClickImageListenner());
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.addData(diary.photos);
        mainView.setOnClickListener(new MyOnClickListener(diary));


        mainView.setOnLongClickListener(new MyOnLongClickListener(diary));
        return view;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so later callbacks do not reach an activity this fragment has
        // left.
        mListener = null;
    }

    public void setFont(View root) {
        FontUtils.markAsIconContainer(root.findViewById(R.id.main), FontUtils.getTypeface(getContext(), SettingConfigs.getInstance(getContext()).getSetting().font));
    }

    public interface OnFragmentInteractionListener {

        void onClickDiaryItem(Diary diary);

        void onLongClickDiaryItem(Diary diary);

    }

    class MyOnLongClickListener implements View.OnLongClickListener {
        final Diary diary;

        MyOnLongClickListener(Diary diary) {
            this.diary = diary;
        }

        @Override
        public boolean onLongClick(View view) {
            // Hands over the diary captured when the view was built.
            if (null != mListener) {
                mListener.onLongClickDiaryItem(diary);
            }
            // Returning true consumes the long press, so the normal click does not also fire.
            return true;
        }
    }

    class MyOnClickListener implements View.OnClickListener {
        final Diary diary;

        MyOnClickListener(Diary diary) {
            this.diary = diary;
        }

        @Override
        public void onClick(View view) {
            if (null != mListener) {
                mListener.onClickDiaryItem(diary);
            }
        }
    }

    class MyIOnClickImageListenner implements ImageAdapter.IOnClickImageListenner {

        @Override
        public void onClickImage(int pos) {
            // The viewer gets the full image list as JSON, the count from getItemCount and the
            // tapped pos, so it can open on that image. This relies on getActivity, so it needs
            // the fragment to be attached.
            getActivity().startActivity(new Intent(getContext(), WallDetailActivity.class).putExtra("url", new Gson().toJson(imageAdapter.getImages())).putExtra("num_page", imageAdapter.getItemCount()).putExtra("pos", pos));

        }

        /**
         * Long presses and remove taps on photos do nothing on this page.
         */
        @Override
        public void onLongClickImage(int pos) {
        }

        @Override
        public void onClickRemove(int pos) {
        }
    }

}
