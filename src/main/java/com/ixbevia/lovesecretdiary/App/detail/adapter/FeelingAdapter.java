/*
 * Shows a list of Feeling entries in a RecyclerView, with an icon and a title on each row, and
 * passes a tapped row's Feeling to the listener given at construction. FeelingFragment builds it
 * with an empty list and then replaces that list through addData. Each bound row gets a click
 * listener that reads the holder's current item at tap time. Each newly created holder applies a
 * shared typeface to its row view.
 */
package com.ixbevia.lovesecretdiary.App.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.App.common.utils.font.FontUtils;
import com.ixbevia.lovesecretdiary.R;

import java.util.ArrayList;

public class FeelingAdapter extends RecyclerView.Adapter<FeelingAdapter.ViewHolder> {

    private ArrayList<Feeling> mValues;
    public final FeelingFragment.OnListFragmentInteractionListener mListener;
    private Context context;

    public FeelingAdapter(Context context, ArrayList<Feeling> items, FeelingFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        this.context = context;

    }

    /**
     * Replaces the whole list rather than appending to it. A null argument is ignored, so the
     * current rows stay on screen.
     */
    public void addData(ArrayList<Feeling> items) {

        if (items != null) {
            mValues = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // mValues must be non-null here, because the constructor stores whatever list it is given
        // without a check.
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // The Feeling's icon field is used as a drawable resource id and resolved through the
        // adapter's context.
        holder.icon.setImageDrawable(context.getResources().getDrawable(holder.mItem.icon));
        holder.title.setText(holder.mItem.title);
        // The listener keeps the holder, not the item, so a recycled holder reports the item it
        // was most recently bound to.
        holder.mView.setOnClickListener(new MyOnClickListener(holder));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_feeling, parent, false));
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        ImageView icon;
        TextView title;
        public Feeling mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            icon = view.findViewById(R.id.ivIcon);
            title = view.findViewById(R.id.tvName);
            setFont(mView);
        }

    }

    class MyOnClickListener implements View.OnClickListener {

        final ViewHolder holder;

        MyOnClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // With no listener set, a tap does nothing.
            if (null != mListener) {
                mListener.onListFragmentInteraction(holder.mItem);
            }
        }
    }

    // vo day dung cai font nay
    public void setFont(View view) {
        // Applies the COMIC_SANS typeface under the row's view with id main. It is called from the
        // ViewHolder constructor, so it runs once per created holder, not on every bind.
        FontUtils.markAsIconContainer(view.findViewById(R.id.main),
                FontUtils.getTypeface(context, FontUtils.COMIC_SANS));
    }
}
