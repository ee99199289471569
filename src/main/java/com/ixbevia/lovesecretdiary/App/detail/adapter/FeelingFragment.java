/*
 * Dialog fragment that lists 32 Feeling entries and passes the chosen one to the hosting context.
 * The host must implement OnListFragmentInteractionListener, which onAttach checks, and
 * onCreateView hands that listener to the adapter. onCreate reads the column count that
 * newInstance stored in the arguments, and that count selects a single-column list or a grid. show
 * is overridden so that the commit is allowed to lose state.
 */
package com.ixbevia.lovesecretdiary.App.detail.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.App.common.utils.CommonUtils;
import com.ixbevia.lovesecretdiary.R;

import java.util.ArrayList;

public class FeelingFragment extends DialogFragment {
    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    private OnListFragmentInteractionListener mListener;
    RecyclerView recyclerView;
    private FeelingAdapter adapter;

    /**
     * Builds entries for indexes 0 through 31 with CommonUtils and passes them to the adapter,
     * which replaces its list. The adapter must already exist, so this is only called after
     * onCreateView has created it.
     */
    private void addData() {
        ArrayList<Feeling> items = new ArrayList<>();
        for (int i = 0; i < 32; i++) {
            items.add(CommonUtils.getFeeling(getContext(), i));
        }
        adapter.addData(items);
    }

    public static FeelingFragment newInstance(int columnCount) {
        FeelingFragment fragment = new FeelingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host does not implement the listener, so the fragment cannot attach to a
        // context that could not receive the selection.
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
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feeling_list, container, false);

        // Set the adapter
        recyclerView = view.findViewById(R.id.list);
        // The adapter keeps the listener as it is at this moment. onDetach later nulls only the
        // fragment's own field, not the adapter's copy.
        adapter = new FeelingAdapter(getContext(), new ArrayList<>(), mListener);
        // This is false when findViewById returned null. In that case no layout manager or adapter
        // is set and no data is loaded.
        if (recyclerView instanceof RecyclerView) {
            // A count of 1, 0 or a negative number gives a vertical list. For example, a count of
            // 4 gives a four-column grid.
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), mColumnCount));
            }
            recyclerView.setAdapter(adapter);
            addData();
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.d("ABSDIALOGFRAG", "Exception", e);
        }
    }

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(Feeling item);
    }
}
