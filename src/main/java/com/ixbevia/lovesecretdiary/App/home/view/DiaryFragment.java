/*
 * Lists the diaries for the date in the host activity's intent extra "date" (0 when absent), as a
 * one-column list or a grid. DiaryPresenterImp reads the database and calls back through
 * DiaryView, which toggles the empty label and hands the rows to DiaryAdapter. The host supplies
 * the item click listener. A sticky EventReload reloads the list while the fragment is started.
 */
package com.ixbevia.lovesecretdiary.App.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.App.Main.eventbus.EventReload;
import com.ixbevia.lovesecretdiary.App.db.model.Diary;
import com.ixbevia.lovesecretdiary.App.detail.view.AddDiaryActivity;
import com.ixbevia.lovesecretdiary.App.home.adapter.DiaryAdapter;
import com.ixbevia.lovesecretdiary.App.home.presenter.DiaryPresenterImp;
import com.ixbevia.lovesecretdiary.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link
 * OnListFragmentInteractionListener} interface.
 */
public class DiaryFragment extends Fragment implements DiaryView {
    /**
     * Bundle key under which newInstance stores the column count that onCreate reads back.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private OnListFragmentInteractionListener mListener;
    private DiaryAdapter adapter;
    RecyclerView recyclerView;
    TextView emptyTitle;
    private DiaryPresenterImp presenter;

    /**
     * Stays 1, a vertical list, when the fragment is built without arguments.
     */
    private int mColumnCount = 1;

    public DiaryFragment() {
    }

    public static DiaryFragment newInstance(int columnCount) {
        DiaryFragment fragment = new DiaryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideEmptyTitleDiary() {
        emptyTitle.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException if the host lacks the listener, which DiaryAdapter
        // receives for item clicks.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Example: newInstance(3) stores 3 here, so onCreateView picks a GridLayoutManager
            // with three spans; any value of 1 or less gives a LinearLayoutManager.
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diary_list, container, false);

        recyclerView =  view.findViewById(R.id.list);

        emptyTitle = view.findViewById(R.id.tvDiaryEmpty);
        emptyTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty label opens AddDiaryActivity and forwards the host's own date
                // extra, so the new entry is for the date being viewed.
                startActivity(new Intent(getContext(), AddDiaryActivity.class).putExtra("date",getActivity().getIntent().getLongExtra("date",0)));
            }
        });
        presenter = new DiaryPresenterImp(getContext(), this);
        if (recyclerView instanceof RecyclerView) {
            Context context = getContext();
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }
            // The adapter and emptyTitle must exist before the load below, because the presenter
            // calls showListDiary and toggles the label during that call.
            adapter = new DiaryAdapter(getContext(), new ArrayList<Diary>(), mListener);
            presenter.getListDiary(getActivity().getIntent().getLongExtra("date",0));
        }
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void showEmptyTitleDiary() {
        emptyTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void showListDiary(ArrayList<Diary> diaries) {
        // The adapter is set on every call; the first call is what attaches it to the
        // RecyclerView.
        adapter.setData(diaries);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sticky delivery hands over an EventReload posted while the fragment was stopped on the next
     * register in onStart, so returning to the screen reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onGetEventReload(EventReload reload)
    {
       //reload data

        presenter.getListDiary(getActivity().getIntent().getLongExtra("date",0));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop so events reach this fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListFragmentInteractionListener {
        void onClickDiaryItem(Diary item);
        void onLongClickDiaryItem(Diary item);
    }
}
